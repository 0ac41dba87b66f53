/*
 * Walks onboarding through its fragments by name, using step(), which idles the main looper and
 * reads the fragment in fragment_container. The test grants the SMS and phone permissions, overlay
 * access and notification policy access. A pause and resume then move the screen from the SMS step
 * to the checklist. The start button leads to the provider list, which loads in the background.
 * The second provider is picked and onboarding finished; the test expects the onboarding_finish
 * flag, the provider's number in the south_moravia preferences, and MainActivity started next.
 */
package com.gallevio.firehouse.ui.activities;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.preference.PreferenceManager;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.gallevio.firehouse.AppStart;
import com.gallevio.firehouse.R;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import permissions.PermissionChecks;

/** Onboarding from the SMS step through the checklist to the provider choice, which stores the provider's numbers. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {
    /**
     * Idles first, so the fragment read is the one after any pending transaction.
     */
    private static String step(FragmentActivity screen) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getSimpleName();
    }

    @Test
    public void stepsThroughToProviderChoiceAndStoresIt() {
        Application app = ApplicationProvider.getApplicationContext();
        ActivityController<OnBoardingActivity> controller = Robolectric.buildActivity(OnBoardingActivity.class).setup();
        OnBoardingActivity screen = controller.get();
        assertEquals("OnboardingSmsFragment", step(screen));
        // What the user grants on the system screens the steps open
        Shadows.shadowOf(app).grantPermissions(PermissionChecks.SMS_PHONE_PERMISSIONS);
        ShadowSettings.setCanDrawOverlays(true);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Shadows.shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        // Pausing and resuming makes the screen check the grants again, which moves it past the
        // SMS step.
        controller.pause().resume();
        assertEquals("OnboardingFragment", step(screen));
        screen.findViewById(R.id.onboarding_start_button).performClick();
        assertEquals("OnboardingFragmentAlt", step(screen));
        RecyclerView providers = screen.findViewById(R.id.onboarding_list);
        // The providers load in the background
        AppStart.until(() -> providers.getAdapter().getItemCount() > 0, 50, 20);
        // Measuring and laying out the list gives it child views, so getChildAt(1) exists.
        providers.measure(0, 0);
        providers.layout(0, 0, 480, 800);
        assertEquals(2, providers.getAdapter().getItemCount());
        // Picks the second of the two providers.
        providers.getChildAt(1).performClick();
        screen.findViewById(R.id.onboarding_start_button).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(true, PreferenceManager.getDefaultSharedPreferences(app).getBoolean("onboarding_finish", false));
        // The chosen provider's number is stored under itself as key in the south_moravia
        // preferences file.
        assertEquals("+420950600112", app.getSharedPreferences("south_moravia", 0).getString("+420950600112", null));
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
