package com.gallevio.firehouse.checklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * each row shows its item's state, a check mark when it is granted, else the item's button.
 */
@RunWith(RobolectricTestRunner.class)
public class ChecklistFragmentTest extends BackendTest {
    @After
    public void tearDown() {
        SessionViewModelKt.setLastRefreshTime(0L);
    }

    @Test
    public void checklistTabShowsEachItemsState() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionChecks.SMS_PHONE_PERMISSIONS);
        AppStart.storeLogin("chief@example.org", "KEY");
        SessionViewModelKt.setLastRefreshTime(System.currentTimeMillis());
        FragmentActivity main = (FragmentActivity) AppStart.launch();
        main.findViewById(R.id.map).performClick();
        AppStart.idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof ChecklistFragment);
        RecyclerView list = shown.requireView().findViewById(R.id.recycler_view);
        ViewGroup sms = (ViewGroup) list.getChildAt(0);
        assertEquals(main.getString(R.string.permission_label_phone_sms), ((TextView) sms.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, sms.getChildAt(2).getVisibility());
        ViewGroup battery = (ViewGroup) list.getChildAt(6);
        assertEquals(main.getString(R.string.battery_optimizations_off), ((TextView) battery.getChildAt(0)).getText().toString());
        assertEquals(main.getString(R.string.open_button), ((TextView) battery.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, battery.getChildAt(2).getVisibility());
    }
}
