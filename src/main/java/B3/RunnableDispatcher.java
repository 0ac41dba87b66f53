package B3;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.gallevio.firehouse.ui.activities.MainActivity;
import com.gallevio.firehouse.ui.activities.OnBoardingActivity;
import com.gallevio.firehouse.ui.activities.SplashActivity;

/**
 * Runnables posted by the app's screens; the index tells which. Index 23: the splash screen's
 * delayed move on to the next screen.
 */
public final class RunnableDispatcher implements Runnable {
    public final /* synthetic */ int index;
    public final /* synthetic */ Object target;

    public /* synthetic */ RunnableDispatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.index) {
            default: {
                // 23: a finished onboarding goes straight to the main screen, otherwise the
                // onboarding continues; the splash screen closes either way.
                SplashActivity activity = (SplashActivity) this.target;
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                if (preferences.getBoolean("onboarding_finish", false)) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, OnBoardingActivity.class));
                }
                activity.finish();
            }
        }
    }
}
