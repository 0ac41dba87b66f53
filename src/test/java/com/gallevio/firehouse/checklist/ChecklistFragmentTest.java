package com.gallevio.firehouse.checklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.alerts3.SessionViewModelKt;
import com.gallevio.firehouse.AppStart;
import com.gallevio.firehouse.BackendTest;
import com.gallevio.firehouse.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import permissions.PermissionChecks;

/**
 * The checklist tab of the main screen, with a login stored (lastRefreshTime as in CalendarFragmentTest):
 * each row shows its item's state, a check mark when it is granted, else the item's button, which acts.
 */
@RunWith(RobolectricTestRunner.class)
public class ChecklistFragmentTest extends BackendTest {
    @After
    public void tearDown() {
        SessionViewModelKt.setLastRefreshTime(0L);
    }

    /** Opens the checklist tab of the main screen, returns the main screen; the tab's list is list(main). */
    private static FragmentActivity openTab() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionChecks.SMS_PHONE_PERMISSIONS);
        AppStart.storeLogin("chief@example.org", "KEY");
        SessionViewModelKt.setLastRefreshTime(System.currentTimeMillis());
        FragmentActivity main = (FragmentActivity) AppStart.launch();
        main.findViewById(R.id.map).performClick();
        AppStart.idle();
        return main;
    }

    private static RecyclerView list(FragmentActivity main) {
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof ChecklistFragment);
        return shown.requireView().findViewById(R.id.recycler_view);
    }

    @Test
    public void checklistTabShowsEachItemsState() {
        FragmentActivity main = openTab();
        RecyclerView list = list(main);
        ViewGroup sms = (ViewGroup) list.getChildAt(0);
        assertEquals(main.getString(R.string.permission_label_phone_sms), ((TextView) sms.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, sms.getChildAt(2).getVisibility());
        ViewGroup battery = (ViewGroup) list.getChildAt(6);
        assertEquals(main.getString(R.string.battery_optimizations_off), ((TextView) battery.getChildAt(0)).getText().toString());
        assertEquals(main.getString(R.string.open_button), ((TextView) battery.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, battery.getChildAt(2).getVisibility());
    }

    /** The tab's buttons act as the onboarding checklist's: the battery row's "Open" starts its system screen. */
    @Test
    public void checklistTabButtonsAct() {
        FragmentActivity main = openTab();
        ((ViewGroup) list(main).getChildAt(6)).getChildAt(1).performClick();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, Shadows.shadowOf(main).getNextStartedActivity().getAction());
    }
}
