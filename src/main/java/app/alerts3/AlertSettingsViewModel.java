package app.alerts3;

import com.google.android.gms.internal.measurement.K1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.alerts.AlertsApi;
import app.data.AccountStore;
import app.data.AlertStore;
import app.data.EmailRepository;
import app.support.DelegatingAdapter;

/**
 * Alert settings view model. It holds the stores, adapters and API it is built with and exposes
 * the calendar shift as a flow.
 */
public final class AlertSettingsViewModel extends SessionViewModel {
    public final AlertStore preferencesRepo;
    public final DelegatingAdapter alertRepo;
    public final AlertsApi api;
    public final androidx.lifecycle.H_2 calendarShiftLiveData;
    public final AlertStore lookupRepo;
    public final W7.W_2 mutableCalendarShiftFlow;
    public final EmailRepository phoneRepo;
    public final W7.F_2 readonlyCalendarShiftFlow;
    public final DelegatingAdapter settingsRepo;
    public final DelegatingAdapter userRepo;

    public AlertSettingsViewModel(androidx.lifecycle.a0_2 savedStateHandle, AccountStore accountStore, K1_2 measurement, FirebaseAnalytics analytics, AlertStore alertStore, EmailRepository emailRepository, DelegatingAdapter alertAdapter, DelegatingAdapter userAdapter, DelegatingAdapter settingsAdapter, AlertStore lookupStore, AlertsApi alertsApi) {
        // savedStateHandle is only checked for null and is not stored.
        J7.k_2.f(savedStateHandle, "savedStateHandle");
        super(accountStore, measurement, analytics, false, 24);
        this.preferencesRepo = alertStore;
        this.phoneRepo = emailRepository;
        this.alertRepo = alertAdapter;
        this.userRepo = userAdapter;
        this.settingsRepo = settingsAdapter;
        this.lookupRepo = lookupStore;
        this.api = alertsApi;
        this.calendarShiftLiveData = new androidx.lifecycle.H_2();
        // The flow starts from the calendar shift that settingsAdapter holds at construction time.
        W7.W_2 mutableStateFlow = W7.L_2.b(settingsAdapter.getCalendarShift());
        this.mutableCalendarShiftFlow = mutableStateFlow;
        // readonlyCalendarShiftFlow is built over this same mutable flow, not over a copy.
        this.readonlyCalendarShiftFlow = new W7.F_2(mutableStateFlow);
    }
}
