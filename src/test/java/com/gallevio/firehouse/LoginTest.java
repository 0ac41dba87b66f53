/*
 * Drives the login form of a freshly launched app in two ways. With both fields empty, a click
 * must set an error on each field and add nothing to the server's request log. With an account
 * registered on the server and its e-mail and key typed in, the click must log a request that
 * mentions login. Once the reply has had time to arrive, no user may be stored and no next
 * activity may be started.
 */
package com.gallevio.firehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The login screen's form, from the app's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends BackendTest {
    /**
     * Resolves the id name through the screen's own resources and package; callers read the
     * layout's error text or its EditText.
     */
    private static TextInputLayout field(Activity screen, String id) {
        return screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
    }

    @Test
    public void emptyFormIsRefusedWithoutARequest() {
        Activity screen = AppStart.launch();
        // Counted before the click, so the last assertion ignores any requests the launch itself
        // made.
        int requests = AppStart.server.requestLog().size();
        screen.findViewById(R.id.login_button).performClick();
        // Runs the main-looper work queued by the click before the errors are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Enter a valid e-mail address", String.valueOf(field(screen, "til_main_input").getError()));
        assertEquals("Enter the licence key", String.valueOf(field(screen, "til_password").getError()));
        assertEquals(requests, AppStart.server.requestLog().size());
    }

    @Test
    public void loginIsSentToTheBackendAndRefused() throws Exception {
        AppStart.server.addAccount("chief@example.org", "KEY-1");
        Activity screen = AppStart.launch();
        EditText email = field(screen, "til_main_input").getEditText();
        EditText key = field(screen, "til_password").getEditText();
        email.setText("chief@example.org");
        key.setText("KEY-1");
        screen.findViewById(R.id.login_button).performClick();
        // Waits until the first request appears in the log.
        AppStart.until(() -> !AppStart.server.requestLog().isEmpty(), 50, 100);
        assertTrue(AppStart.server.requestLog().toString(), AppStart.server.requestLog().toString().contains("login"));
        // Twenty rounds of a real 50 ms sleep give other threads about a second, and each round
        // then runs what they posted to the main looper.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // The stand-in refuses every licence key: no login is stored and the login screen stays.
        assertEquals(null, screen.getSharedPreferences("SecureSharedPrefs", 0).getString("user", null));
        // Null means the login screen started no other activity.
        assertEquals(null, Shadows.shadowOf(screen).getNextStartedActivity());
    }
}
