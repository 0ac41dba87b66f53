package com.gallevio.firehouse.ui.activities;

import static com.gallevio.firehouse.ui.activities.SMSProfilesActivityTest.apply;
import static com.gallevio.firehouse.ui.activities.SMSProfilesActivityTest.enter;
import static com.gallevio.firehouse.ui.activities.SMSProfilesActivityTest.idle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.test.core.app.ApplicationProvider;
import com.gallevio.firehouse.R;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The resend numbers screen: a number added is stored, one removed is gone. */
@RunWith(RobolectricTestRunner.class)
public class ResendSMSNumbersSettingsActivityTest {
    @Test
    public void numberAddedAndRemoved() {
        SharedPreferences prefs = ApplicationProvider.getApplicationContext()
                .getSharedPreferences("com.gallevio.firehouse_resend_sms_numbers", Context.MODE_PRIVATE);
        prefs.edit().putString("+420111222333", "+420111222333").commit();
        Activity activity = Robolectric.buildActivity(ResendSMSNumbersSettingsActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.add_button).performClick();
        activity.findViewById(R.id.option_manual).performClick();
        enter(activity, R.id.et_number, R.id.b_ok_1, "+420999888777");
        SMSNumbersSettingsActivityTest.remove(activity, activity.findViewById(R.id.numbers_list), "+420111222333");
        apply(activity);
        assertEquals(Map.of("+420999888777", "+420999888777"), prefs.getAll());
    }
}
