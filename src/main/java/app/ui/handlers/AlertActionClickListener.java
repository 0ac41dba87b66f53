/*
 * Handles taps on the alert screen, with `mode` choosing between two actions on the activity's
 * AlertViewModel2. Mode 0 launches a StateRefreshCoroutine in the view model's scope and stops the
 * alert sound. Any other mode does several things in order: it logs an "alert_read" analytics
 * event, clears `flagged`, sets `pendingReset`, and pushes a speech event onto `actionEvents`. It
 * then posts a freshly built UI state. All state these branches touch lives in the view model, not
 * in this listener.
 */
package app.ui.handlers;

import android.view.View;

import app.alert2.SoundServiceLauncher;
import app.alerts3.AlertViewModel2;
import app.alerts3.StateRefreshCoroutine;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.email.AlertEmail;
import app.email.AlertSms;
import app.email.UiEvent;
import app.instant.StringUtils;
import app.presentation.ActionSpeak;
import app.presentation.SpeakEvent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gallevio.firehouse.services.SoundService;
import com.gallevio.firehouse.ui.activities.AlertEventActivity;

import java.util.Locale;

public final class AlertActionClickListener implements View.OnClickListener {
    /**
     * 0 selects refresh-and-stop-sound; every other value selects the read-aloud branch.
     */
    public final int mode;
    public final AlertEventActivity activity;

    public AlertActionClickListener(AlertEventActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AlertEventActivity alertEventActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int i = AlertEventActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(alertEventActivity, "this$0");
                AlertViewModel2 viewModel = alertEventActivity.getViewModel();
                // launch returns at once, so stopSound below runs without waiting for the refresh.
                // The coroutine is cancelled with the view model's scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateRefreshCoroutine(viewModel, null));
                SoundServiceLauncher launcher = SoundService.lock;
                SoundServiceLauncher.stopSound(alertEventActivity);
                return;
            }
            default: {
                int i2 = AlertEventActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(alertEventActivity, "this$0");
                AlertViewModel2 viewModel2 = alertEventActivity.getViewModel();
                FirebaseAnalytics analytics = viewModel2.getFirebaseAnalytics();
                Intrinsics.checkNotNullParameter(analytics, "<this>");
                try {
                    // A failure while logging is recorded to Crashlytics and swallowed, so the
                    // flags, speech and state update below still run.
                    analytics.logEvent("alert_read", null);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                // Both flags are set before buildUiState at the end, so the posted state reflects
                // them.
                viewModel2.flagged = false;
                viewModel2.pendingReset = true;
                AlertEmail alertEmail = viewModel2.alertContact;
                MutableLiveData events = viewModel2.actionEvents;
                // Read the alert aloud, either from its summary or from the SMS fields
                if (alertEmail != null) {
                    // The email summary takes precedence. The SMS fields are used only when no
                    // email is present. If both are null nothing is spoken, but the state is still
                    // posted.
                    events.setValue(new ActionSpeak(new UiEvent(new SpeakEvent(alertEmail.getSummaryText()))));
                } else {
                    AlertSms alertSms = viewModel2.currentLocation;
                    if (alertSms != null) {
                        // Locale.ROOT keeps the lowercasing independent of the device language.
                        // For example, type "FIRE" becomes "fire", and the text starts as "fire ."
                        // before subType, location and other are appended.
                        String lowerCase = alertSms.type.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        String text = StringUtils.appendPart(StringUtils.appendPart(StringUtils.appendPart(lowerCase.concat(" ."), alertSms.subType, " "), alertSms.location, " . "), alertSms.other, " . ");
                        events.setValue(new ActionSpeak(new UiEvent(new SpeakEvent(text))));
                    }
                }
                // Runs on every read path, whether or not a speech event was sent.
                viewModel2.postState(viewModel2.buildUiState());
                return;
            }
        }
    }
}
