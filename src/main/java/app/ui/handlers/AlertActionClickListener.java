package app.ui.handlers;

import android.view.View;

import app.alert2.SoundServiceLauncher;
import app.alerts2.AlertSmsFieldMapper;
import app.alerts3.AlertViewModel2;
import app.alerts3.StateRefreshCoroutine;
import app.crash.CrashReporter;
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
                J7.k_2.f(alertEventActivity, "this$0");
                AlertViewModel2 viewModel = alertEventActivity.getViewModel();
                T7.y_2.u(androidx.lifecycle.c0_2.j(viewModel), null, 0, new StateRefreshCoroutine(viewModel, null), 3);
                SoundServiceLauncher launcher = SoundService.lock;
                SoundServiceLauncher.stopSound(alertEventActivity);
                return;
            }
            default: {
                int i2 = AlertEventActivity.INITIAL_VALUE;
                J7.k_2.f(alertEventActivity, "this$0");
                AlertViewModel2 viewModel2 = alertEventActivity.getViewModel();
                FirebaseAnalytics analytics = viewModel2.analytics;
                J7.k_2.f(analytics, "<this>");
                try {
                    analytics.a(null, "alert_read");
                } catch (Exception e) {
                    CrashReporter.getInstance().report(e);
                }
                viewModel2.flagged = false;
                viewModel2.pendingReset = true;
                AlertEmail alertEmail = viewModel2.alertContact;
                androidx.lifecycle.H_2 events = viewModel2.actionEvents;
                // Read the alert aloud, either from its summary or from the SMS fields
                if (alertEmail != null) {
                    SpeakEvent speakEvent = new SpeakEvent(alertEmail.getSummaryText());
                    events.f(new ActionSpeak(new UiEvent(speakEvent)));
                } else {
                    AlertSms alertSms = viewModel2.currentLocation;
                    if (alertSms != null) {
                        String lowerCase = alertSms.type.toLowerCase(Locale.ROOT);
                        J7.k_2.e(lowerCase, "toLowerCase(...)");
                        String text = StringUtils.appendField(StringUtils.appendField(StringUtils.appendField(lowerCase.concat(" ."), alertSms.subType, new AlertSmsFieldMapper(alertSms, 0)), alertSms.location, new AlertSmsFieldMapper(alertSms, 1)), StringUtils.formatValue(alertSms.other), new AlertSmsFieldMapper(alertSms, 2));
                        SpeakEvent speakEvent2 = new SpeakEvent(text);
                        events.f(new ActionSpeak(new UiEvent(speakEvent2)));
                    }
                }
                viewModel2.postState(viewModel2.buildUiState());
                return;
            }
        }
    }
}
