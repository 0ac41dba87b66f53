package app.alerts3;

import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.K1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gallevio.firehouse.VyjezdSMS;

import java.util.List;

import J7.k_2;
import L7.a_2;
import app.alerts2.AlertNotificationKt;
import app.email.AlertSmsProfileGroupEntity;
import app.email.CanDrawOverlayState;
import app.email.DoNotDisturbState;
import app.email.IdleState;
import app.email.IgnoredState;
import app.email.NotificationPermissionState;
import app.email.OnBoardingFinished;
import app.email.OnboardingState;
import app.email.ReadyState;
import app.email.WidgetState;
import c2.x_2;
import app.stores.AccountStore;

public final class OnboardingViewModel extends SessionViewModel {

    public androidx.lifecycle.H_2 successLiveData;
    public androidx.lifecycle.H_2 errorLiveData;

    /**
     * An event reaches successLiveData only when its flag shows the step is done. IgnoredState is
     * dropped, and so are states not yet granted or added.
     */
    public final void dispatchEvent(OnboardingState event) {
        if (event instanceof IgnoredState) {
            // this state is not forwarded
        } else if (event instanceof NotificationPermissionState) {
            if (((NotificationPermissionState)event).permissionsGranted) {
                this.successLiveData.f(event);
            }
        } else if (event instanceof WidgetState) {
            if (((WidgetState)event).widgetAdded) {
                this.successLiveData.f(event);
            }
        } else if (event instanceof CanDrawOverlayState) {
            if (((CanDrawOverlayState)event).permissionsGranted) {
                this.successLiveData.f(event);
            }
        } else if (event instanceof DoNotDisturbState) {
            // Skipping the permission counts as done, the same as granting it.
            if (((DoNotDisturbState)event).permissionSkipped || ((DoNotDisturbState)event).permissionsGranted) {
                this.successLiveData.f(event);
            }
        } else if (event instanceof IdleState) {
            this.successLiveData.f(event);
        } else if (event instanceof OnBoardingFinished) {
            AlertSmsProfileGroupEntity provider = ((OnBoardingFinished)event).selectedProvider;
            if (provider != null) {
                String regionSlug = AlertNotificationKt.regionSlug(provider.getGroupUniqueName());

                // One preferences file per region slug, opened in private mode. Each phone number
                // is stored with itself as the key.
                SharedPreferences.Editor editor = VyjezdSMS.instance.getSharedPreferences(regionSlug, 0).edit();
                k_2.e(editor, "getAppContext().getShare\u2026_PRIVATE\n        ).edit()");

                for (String number : (List<String>) provider.getPhoneNumbers()) {
                    editor.putString(number, number);
                }

                // A single apply after the loop writes all the numbers in one batch.
                editor.apply();

                for (String alertNumber : (List<String>) provider.getAlertPhoneNumbers()) {
                    SharedPreferences preferences = x_2.a(VyjezdSMS.instance);
                    k_2.e(preferences, "getDefaultSharedPreferen\u2026yjezdSMS.getAppContext())");
                    a_2.h(preferences, alertNumber);
                }
            }

            // This runs even with no selected provider, so onboarding is marked finished either
            // way.
            SharedPreferences preferences = x_2.a(VyjezdSMS.instance);
            k_2.e(preferences, "getDefaultSharedPreferen\u2026yjezdSMS.getAppContext())");
            preferences.edit().putBoolean("onboarding_finish", true).apply();
            this.successLiveData.f(event);
        } else if (event instanceof ReadyState) {
            SharedPreferences preferences = x_2.a(VyjezdSMS.instance);
            k_2.e(preferences, "getDefaultSharedPreferen\u2026yjezdSMS.getAppContext())");
            // The flag is written before the event is forwarded, so observers that read it get
            // true.
            preferences.edit().putBoolean("permissions_granted", true).apply();
            this.successLiveData.f(event);
        }
    }

    public OnboardingViewModel(AccountStore accountStore, K1_2 analyticsStore, FirebaseAnalytics firebaseAnalytics, boolean flag, int defaults) {
            super(accountStore, analyticsStore, firebaseAnalytics, flag, defaults);
    }

}
