/*
 * Opens the main screen with a stored login and checks what the bottom menu's tabs show, using
 * shown(). shown() names the primary fragment inside the NavHostFragment. The test then reads the
 * WorkManager requests tagged with the background worker's name. Among those not cancelled, it
 * expects exactly one one-time request and one periodic request repeating every 4 hours.
 */
package com.gallevio.firehouse.ui.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.gallevio.firehouse.AppStart;
import com.gallevio.firehouse.BackendTest;
import com.gallevio.firehouse.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The main screen: its tabs in the build (history, groups) each show their screen; the background sync is scheduled. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends BackendTest {
    /**
     * Returns the simple class name of the fragment the navigation host currently shows as its
     * primary.
     */
    private static String shown(FragmentActivity screen) {
        NavHostFragment host = (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment().getClass().getSimpleName();
    }

    @Test
    public void tabsShowTheirScreensAndSyncIsScheduled() throws Exception {
        // With a stored login, launching opens the main screen on HomeFragment.
        AppStart.storeLogin("chief@example.org", "KEY-1");
        FragmentActivity screen = (FragmentActivity) AppStart.launch();
        assertEquals("HomeFragment", shown(screen));
        BottomNavigationView menu = screen.findViewById(R.id.bnav_bot_menu);
        screen.findViewById(R.id.list_achievements).performClick();
        // Runs the main looper for a second, so the navigation to the tab's fragment completes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("UserGroupsFragment", shown(screen));
        assertEquals(R.id.list_achievements, menu.getSelectedItemId());
        screen.findViewById(R.id.fragment_vyjezd).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("HomeFragment", shown(screen));
        // Blocks on the future for the work registered under the worker's tag.
        List<WorkInfo> work = WorkManager.getInstance(screen).getWorkInfosByTag(
                "com.gallevio.firehouse.services.UpdateBackgroundDataWorker").get();
        // Work of earlier launches is cancelled: one request once, one every 4 hours
        int once = 0;
        int periodic = 0;
        for (WorkInfo info : work) {
            // Requests without periodicity info count as one-time; periodic ones count only with a
            // 4-hour interval, and others are ignored.
            if (info.getState() == WorkInfo.State.CANCELLED) continue;
            if (info.getPeriodicityInfo() == null) once++;
            else if (info.getPeriodicityInfo().getRepeatIntervalMillis() == TimeUnit.HOURS.toMillis(4)) periodic++;
        }
        assertEquals(1, once);
        assertEquals(1, periodic);
    }
}
