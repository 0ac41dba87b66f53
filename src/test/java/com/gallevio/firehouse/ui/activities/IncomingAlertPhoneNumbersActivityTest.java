/*
 * Stores one alert number in the alert_phone_numbers preference and opens the numbers screen. The
 * test adds a second number through the manual option, using the shared enter, idle and until
 * helpers from SMSProfilesActivityTest. It then deletes the first row with a long click and the
 * delete action. The stored set must shrink to the new number, and the snackbar's undo must put
 * the removed number back.
 */
package com.gallevio.firehouse.ui.activities;

import static com.gallevio.firehouse.ui.activities.SMSProfilesActivityTest.enter;
import static com.gallevio.firehouse.ui.activities.SMSProfilesActivityTest.idle;
import static com.gallevio.firehouse.ui.activities.SMSProfilesActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.gallevio.firehouse.R;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The incoming alert numbers screen: a number added is stored, one removed is gone until its removal is undone. */
@RunWith(RobolectricTestRunner.class)
public class IncomingAlertPhoneNumbersActivityTest {
    @Test
    public void numberAddedAndRemoved() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext());
        // Seeds the set with one number before the screen loads it.
        prefs.edit().putStringSet("alert_phone_numbers", Set.of("+420111222333")).commit();
        Activity activity = Robolectric.buildActivity(IncomingAlertPhoneNumbersActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.add_button).performClick();
        activity.findViewById(R.id.option_manual).performClick();
        enter(activity, R.id.et_number, R.id.b_ok_1, "+420999888777");
        // The added number is written in the background, so the test polls until the set has two
        // entries.
        assertTrue(until(() -> prefs.getStringSet("alert_phone_numbers", null).size() == 2, 100));
        RecyclerView numbers = activity.findViewById(R.id.numbers_recycler);
        // The list is measured and laid out by hand, so it has child views for getChildAt.
        numbers.measure(0, 0);
        numbers.layout(0, 0, 1000, 1000);
        // Row 0 holds the seeded number, because only the added number is left after the delete.
        numbers.getChildAt(0).performLongClick();
        activity.findViewById(R.id.action_delete).performClick();
        // This wait is not asserted; the exact set check on the next line decides.
        until(() -> prefs.getStringSet("alert_phone_numbers", null).size() == 1, 100);
        assertEquals(Set.of("+420999888777"), prefs.getStringSet("alert_phone_numbers", null));
        // The snackbar's undo stores it again (LoadItemsJob)
        until(() -> activity.findViewById(com.google.android.material.R.id.snackbar_action) != null, 10);
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        until(() -> prefs.getStringSet("alert_phone_numbers", null).size() == 2, 100);
        assertEquals(Set.of("+420111222333", "+420999888777"), prefs.getStringSet("alert_phone_numbers", null));
    }
}
