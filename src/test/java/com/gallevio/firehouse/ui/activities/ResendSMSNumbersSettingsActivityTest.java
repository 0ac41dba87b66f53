package com.gallevio.firehouse.ui.activities;

import com.gallevio.firehouse.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resend numbers screen: a number added is stored, one removed is gone. */
@RunWith(RobolectricTestRunner.class)
public class ResendSMSNumbersSettingsActivityTest {
    @Test
    public void numberAddedAndRemoved() {
        SMSNumbersSettingsActivityTest.numberAddedAndRemoved(ResendSMSNumbersSettingsActivity.class, "com.gallevio.firehouse_resend_sms_numbers",
                R.id.add_button, R.id.option_manual, R.id.numbers_list);
    }
}
