package com.gallevio.firehouse.ui.activities;

import com.gallevio.firehouse.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The answer numbers screen: a number added is stored, one removed is gone. */
@RunWith(RobolectricTestRunner.class)
public class AnswerNumbersSettingsActivityTest {
    @Test
    public void numberAddedAndRemoved() {
        SMSNumbersSettingsActivityTest.numberAddedAndRemoved(AnswerNumbersSettingsActivity.class, "com.gallevio.firehouse_answer_sms_numbers",
                R.id.fab_add_telephone_number, R.id.enter_button_layout, R.id.numbers_list_id);
    }
}
