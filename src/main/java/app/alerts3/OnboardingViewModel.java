/*
 * Routes onboarding steps to successLiveData. dispatchEvent tests the event's type and, for
 * permission and widget steps, a flag on the event, and forwards only the events that pass. The
 * finish step also copies the chosen provider's phone numbers into a per-region preferences file
 * and its alert numbers into the default preferences, then marks onboarding finished. The ready
 * step records that permissions were granted. Because setValue is used, dispatchEvent must be
 * called on the main thread.
 */
package app.alerts3;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.ValuePair;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gallevio.firehouse.VyjezdSMS;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.util.Utils;
import app.alerts2.AlertNotificationKt;
import app.email.AlertSmsProfileGroupEntity;
import app.email.CanDrawOverlayState;
import app.email.DoNotDisturbState;
import app.email.IdleState;
import app.email.IgnoredState;
import app.email.NotificationPermissionState;
import app.email.OnBoardingFinished;
import app.email.OnBoardingState;
import app.email.ReadyState;
import app.email.WidgetState;
import androidx.preference.PreferenceManager;
import app.account.AccountStore;

public final class OnboardingViewModel extends SessionViewModel {

    public androidx.lifecycle.MutableLiveData successLiveData;
    public androidx.lifecycle.MutableLiveData errorLiveData;

    public final void dispatchEvent(OnBoardingState event) {
        // This check comes first. An IgnoredState never reaches observers, and any type not listed
        // below is dropped too.
        if (event instanceof IgnoredState) {
            // this state is not forwarded
        } else if (event instanceof NotificationPermissionState) {
            // A denied permission is dropped here rather than reported, so observers only see
            // steps that succeeded.
            if (((NotificationPermissionState)event).permissionsGranted) {
                this.successLiveData.setValue(event);
            }
        } else if (event instanceof WidgetState) {
            if (((WidgetState)event).widgetAdded) {
                this.successLiveData.setValue(event);
            }
        } else if (event instanceof CanDrawOverlayState) {
            if (((CanDrawOverlayState)event).permissionsGranted) {
                this.successLiveData.setValue(event);
            }
        } else if (event instanceof DoNotDisturbState) {
            // Skipping this permission counts the same as granting it.
            if (((DoNotDisturbState)event).permissionSkipped || ((DoNotDisturbState)event).permissionsGranted) {
                this.successLiveData.setValue(event);
            }
        } else if (event instanceof IdleState) {
            this.successLiveData.setValue(event);
        } else if (event instanceof OnBoardingFinished) {
            AlertSmsProfileGroupEntity provider = ((OnBoardingFinished)event).selectedProvider;
            // With no provider chosen, no numbers are stored, but onboarding is still marked
            // finished below.
            if (provider != null) {
                String regionSlug = AlertNotificationKt.regionSlug(provider.getGroupUniqueName());

                // The file name comes from the provider's group unique name, so each region gets
                // its own preferences file.
                SharedPreferences.Editor editor = VyjezdSMS.instance.getSharedPreferences(regionSlug, Context.MODE_PRIVATE).edit();
                Intrinsics.checkNotNullExpressionValue(editor, "getAppContext().getShare\u2026_PRIVATE\n        ).edit()");

                // Each number is used as both key and value, so a number listed twice is stored
                // once.
                for (String number : (List<String>) provider.getPhoneNumbers()) {
                    editor.putString(number, number);
                }

                // apply writes in the background after all numbers have been queued on the one
                // editor.
                editor.apply();

                // Alert numbers go to the default preferences, with one saveAlertNumber call for
                // each number.
                for (String alertNumber : (List<String>) provider.getAlertPhoneNumbers()) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(VyjezdSMS.instance);
                    Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferen\u2026yjezdSMS.getAppContext())");
                    Utils.saveAlertNumber(preferences, alertNumber);
                }
            }

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(VyjezdSMS.instance);
            Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferen\u2026yjezdSMS.getAppContext())");
            preferences.edit().putBoolean("onboarding_finish", true).apply();
            // Observers are told only after the finish flag has been queued for writing.
            this.successLiveData.setValue(event);
        } else if (event instanceof ReadyState) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(VyjezdSMS.instance);
            Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferen\u2026yjezdSMS.getAppContext())");
            preferences.edit().putBoolean("permissions_granted", true).apply();
            this.successLiveData.setValue(event);
        }
    }

    public OnboardingViewModel(AccountStore accountStore, ValuePair settingsRepository, FirebaseAnalytics firebaseAnalytics, boolean flag, int defaults) {
            super(accountStore, settingsRepository, firebaseAnalytics, flag, defaults);
    }

}
