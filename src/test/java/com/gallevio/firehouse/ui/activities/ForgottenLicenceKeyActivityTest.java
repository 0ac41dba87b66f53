/*
 * Follows licence-key recovery from the login screen. The test registers an account on
 * AppStart.server, clicks the forgotten-key link, and builds the recovery screen from the intent
 * that login started. It then enters the e-mail and sends. The screen must finish, and the server
 * must have recorded exactly one request for that address.
 */
package com.gallevio.firehouse.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.gallevio.firehouse.AppStart;
import com.gallevio.firehouse.BackendTest;
import com.gallevio.firehouse.R;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Licence-key recovery, opened from the login screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ForgottenLicenceKeyActivityTest extends BackendTest {
    @Test
    public void recoveryRequestReachesTheBackend() throws InterruptedException {
        AppStart.server.addAccount("chief@example.org", "KEY-1");
        Activity login = AppStart.launch();
        login.findViewById(R.id.forgot_key_text).performClick();
        // The recovery screen is built from the exact intent the login screen started.
        Activity screen = Robolectric.buildActivity(ForgottenLicenceKeyActivity.class,
                Shadows.shadowOf(login).getNextStartedActivity()).setup().get();
        ((TextInputLayout) screen.findViewById(R.id.til_main_input)).getEditText().setText("chief@example.org");
        screen.findViewById(R.id.send_key_button).performClick();
        // Waits until the screen finishes, for at most 150 polls spaced 100 apart; the assertions
        // below decide the outcome.
        AppStart.until(screen::isFinishing, 150, 100);
        // The list's string form must hold this one address, so a missing or repeated request
        // fails.
        assertEquals("[chief@example.org]", AppStart.server.licenceKeyRequests().toString());
        assertTrue(screen.isFinishing());
    }
}
