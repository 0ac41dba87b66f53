/*
 * Starts WebViewPrivacyPolicyActivity and checks that a text view in its layout shows the
 * privacy_policy_text string resource unchanged.
 */
package com.gallevio.firehouse.ui.activities;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;
import com.gallevio.firehouse.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A plain Application replaces the app's own Application class, so the activity starts without the
 * app's startup code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewPrivacyPolicyActivityTest {
    @Test
    public void showsThePrivacyPolicyText() {
        WebViewPrivacyPolicyActivity activity = Robolectric.buildActivity(WebViewPrivacyPolicyActivity.class).setup().get();
        TextView text = activity.findViewById(2131296997);
        assertEquals(activity.getString(R.string.privacy_policy_text), text.getText().toString());
    }
}
