/*
 * No-argument callbacks for AlertEventActivity, where kind picks what invoke does. Kind 0 launches
 * a location refresh in the view model's scope, 1 refreshes the alert email, 2 logs an analytics
 * event and posts a map-open action, and 3 dials the alert number. Kinds 4, 5 and any higher value
 * perform no action and instead return the activity's ViewModelStore, its default factory and its
 * default creation extras, the three values used to obtain a ViewModel. The action kinds return
 * Unit, so callers can treat every kind as a Function0.
 */
package app.ui.handlers;

import androidx.lifecycle.ViewModelKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gallevio.firehouse.ui.activities.AlertEventActivity;

import app.alerts3.AlertViewModel2;
import app.alerts3.RefreshLocation;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.email.AlertEmail;
import app.email.Coordinates;
import app.email.UiEvent;
import kotlin.jvm.functions.Function0;
import app.presentation.ActionOpenMap;
import app.presentation.MapEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlertEventActionSupplier extends Lambda implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ AlertEventActivity activity;

    public /* synthetic */ AlertEventActionSupplier(AlertEventActivity alertEventActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = alertEventActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AlertEventActivity alertEventActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = AlertEventActivity.INITIAL_VALUE;
                AlertViewModel2 viewModel = alertEventActivity.getViewModel();
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshLocation(viewModel, null));
                return unit;
            case 1:
                int i2 = AlertEventActivity.INITIAL_VALUE;
                alertEventActivity.refreshAlertEmail(true);
                return unit;
            case 2:
                int i3 = AlertEventActivity.INITIAL_VALUE;
                AlertViewModel2 viewModel2 = alertEventActivity.getViewModel();
                AlertEmail alertEmail = viewModel2.alertContact;
                // The alert and its location must both be present; otherwise the tap does nothing,
                // and no analytics event is logged either.
                if (alertEmail != null) {
                    Coordinates location2 = alertEmail.location;
                    if (location2 != null) {
                        FirebaseAnalytics analytics = viewModel2.getFirebaseAnalytics();
                        Intrinsics.checkNotNullParameter(analytics, "<this>");
                        // A failure while logging is sent to Crashlytics and swallowed, so the map
                        // still opens.
                        try {
                            analytics.logEvent("alert_show_map", null);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                        // The latitude and longitude are copied from the alert's location into a
                        // MapEvent, which is wrapped in a UiEvent and posted on actionEvents.
                        viewModel2.actionEvents.setValue(new ActionOpenMap(new UiEvent(new MapEvent(location2.latitude, location2.longitude))));
                    }
                }
                return unit;
            case 3:
                int i4 = AlertEventActivity.INITIAL_VALUE;
                alertEventActivity.getViewModel().dialAlertNumber();
                return unit;
            case 4:
                // From here on the kinds only return values used for ViewModel creation.
                return alertEventActivity.getViewModelStore();
            case 5:
                return alertEventActivity.getDefaultViewModelProviderFactory();
            default:
                return alertEventActivity.getDefaultViewModelCreationExtras();
        }
    }
}
