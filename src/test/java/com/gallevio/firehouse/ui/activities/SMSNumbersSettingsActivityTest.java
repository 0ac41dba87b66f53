package com.gallevio.firehouse.ui.activities;

import static com.gallevio.firehouse.ui.activities.SMSProfilesActivityTest.apply;
import static com.gallevio.firehouse.ui.activities.SMSProfilesActivityTest.enter;
import static com.gallevio.firehouse.ui.activities.SMSProfilesActivityTest.idle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ListView;
import androidx.test.core.app.ApplicationProvider;
import com.gallevio.firehouse.R;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The alert numbers screen: own numbers added and removed land in the file the alert pipeline reads. */
@RunWith(RobolectricTestRunner.class)
public class SMSNumbersSettingsActivityTest {

    /** Checks the row showing the number, deletes the checked rows through the action mode. */
    static void remove(Activity activity, ListView list, String number) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (number.equals(String.valueOf(list.getAdapter().getItem(i)))) list.setItemChecked(i, true);
        }
        idle();
        activity.findViewById(R.id.action_delete).performClick();
        idle();
    }

    /**
     * On a number list screen that shows +420111222333 from its preference file: adds +420999888777 by hand
     * (the add button, then the manual option) and removes +420111222333; the file then holds the new one only.
     */
    static void numberAddedAndRemoved(Class<? extends Activity> screen, String prefsFile, int addButton, int manualOption, int listId) {
        SharedPreferences prefs = ApplicationProvider.getApplicationContext().getSharedPreferences(prefsFile, Context.MODE_PRIVATE);
        prefs.edit().putString("+420111222333", "+420111222333").commit();
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        activity.findViewById(addButton).performClick();
        activity.findViewById(manualOption).performClick();
        enter(activity, R.id.et_number, R.id.b_ok_1, "+420999888777");
        remove(activity, activity.findViewById(listId), "+420111222333");
        apply(activity);
        assertEquals(Map.of("+420999888777", "+420999888777"), prefs.getAll());
    }

    @Test
    public void ownNumberAddedAndRemoved() {
        numberAddedAndRemoved(SMSNumbersSettingsActivity.class, "com.gallevio.firehouse_sms_numbers",
                R.id.add_button, R.id.option_manual, R.id.numbers_list);
    }

    @Test
    public void bundledGroupNumberCheckedAndUnchecked() {
        Activity activity = Robolectric.buildActivity(SMSNumbersSettingsActivity.class).setup().get();
        idle();
        ListView groups = activity.findViewById(R.id.list_view_sms_categories);
        groups.performItemClick(null, 0, 0);
        Activity group = SMSProfilesActivityTest.start(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
        ListView numbers = group.findViewById(R.id.list_view);
        // Each bundled group's ticked numbers have their own file (the region the group names), not the shared "other".
        SharedPreferences prefs = group.getSharedPreferences("zlin", Context.MODE_PRIVATE);
        numbers.performItemClick(null, 0, 0);
        assertEquals(Map.of("+420950800111", "+420950800111"), prefs.getAll());
        assertEquals(Map.of(), group.getSharedPreferences("other", Context.MODE_PRIVATE).getAll());
        numbers.performItemClick(null, 0, 0);
        assertEquals(Map.of(), prefs.getAll());
    }
}
