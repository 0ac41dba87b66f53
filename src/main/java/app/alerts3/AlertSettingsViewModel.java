/*
 * Holds the stores, adapters and API object the alert settings screen draws on, and exposes the
 * calendar shift as a state flow. The shift is read from the settings adapter once at construction
 * and again on each refresh(). New values are written to mutableCalendarShiftFlow, while
 * readonlyCalendarShiftFlow wraps the same flow for readers. The constructor passes false and 24
 * to SessionViewModel and only null-checks savedStateHandle, which it does not keep.
 */
package app.alerts3;

import com.google.android.gms.internal.measurement.ValuePair;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.alerts.ActionsManager;
import app.account.AccountStore;
import app.account.sync.AlertStore;
import app.data.EmailRepository;
import app.support.DelegatingAdapter;

public final class AlertSettingsViewModel extends SessionViewModel {
    public final AlertStore preferencesRepo;
    public final DelegatingAdapter alertRepo;
    public final ActionsManager api;
    public final androidx.lifecycle.MutableLiveData calendarShiftLiveData;
    /**
     * FindByIdCoroutine reads this store when it looks up the profile for a call's bestProfileId.
     */
    public final AlertStore lookupRepo;
    public final kotlinx.coroutines.flow.MutableStateFlow mutableCalendarShiftFlow;
    public final EmailRepository phoneRepo;
    public final kotlinx.coroutines.flow.StateFlow readonlyCalendarShiftFlow;
    public final DelegatingAdapter settingsRepo;
    public final DelegatingAdapter userRepo;
    /** The history rows (ArrayList of AlertItem) HomeFragment shows; ObserveAlertUnits publishes them. */
    public final androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();

    public AlertSettingsViewModel(androidx.lifecycle.SavedStateHandle savedStateHandle, AccountStore accountStore, ValuePair settingsRepository, FirebaseAnalytics analytics, AlertStore alertStore, EmailRepository emailRepository, DelegatingAdapter alertAdapter, DelegatingAdapter userAdapter, DelegatingAdapter settingsAdapter, AlertStore lookupStore, ActionsManager alertsApi) {
        super(accountStore, settingsRepository, analytics, false, 24);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.preferencesRepo = alertStore;
        this.phoneRepo = emailRepository;
        this.alertRepo = alertAdapter;
        this.userRepo = userAdapter;
        this.settingsRepo = settingsAdapter;
        this.lookupRepo = lookupStore;
        this.api = alertsApi;
        this.calendarShiftLiveData = new androidx.lifecycle.MutableLiveData();
        // Seeding from settingsAdapter means collectors get a real shift value from the start,
        // before any refresh() call.
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(settingsAdapter.getCalendarShift());
        this.mutableCalendarShiftFlow = mutableStateFlow;
        // Readers given readonlyCalendarShiftFlow see every value set on mutableCalendarShiftFlow
        // but cannot set one through it.
        this.readonlyCalendarShiftFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(mutableStateFlow);
    }

    /**
     * Called on every history refresh: the calendar shift is read again, as it moves with the day.
     */
    public final void refresh() {
        // StateFlow ignores a value equal to the current one, so collectors are only woken when
        // the re-read shift differs from the last one.
        this.mutableCalendarShiftFlow.setValue(this.settingsRepo.getCalendarShift());
    }
}
