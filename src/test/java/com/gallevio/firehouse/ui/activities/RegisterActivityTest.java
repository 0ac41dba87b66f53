/*
 * Drives the registration form end to end: register launches the app, opens the form from the
 * login screen's register button, fills it in, submits it, and waits for the backend request and
 * the screen's reaction. The first test checks the created account, the posted notification, the
 * toast and that the form closes. The second test first stores an account with the same e-mail,
 * then checks the error toast, an unchanged account count and a form left open.
 */
package com.gallevio.firehouse.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import com.gallevio.firehouse.AppStart;
import com.gallevio.firehouse.BackendTest;
import com.gallevio.firehouse.R;
import com.google.android.material.textfield.TextInputLayout;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import stubs.server.BackendServer;

/** The registration form, opened from the login screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends BackendTest {
    /** The login screen's register button, then the form filled, a country picked, the terms accepted, sent. */
    private static Activity register(String email) {
        Activity login = AppStart.launch();
        login.findViewById(R.id.register_button).performClick();
        // The login screen starts the form, so its intent is taken from the login activity's
        // recorded starts rather than built here.
        Activity screen = Robolectric.buildActivity(RegisterActivity.class,
                Shadows.shadowOf(login).getNextStartedActivity()).setup().get();
        ((TextInputLayout) screen.findViewById(R.id.til_device_name)).getEditText().setText("Jan");
        ((TextInputLayout) screen.findViewById(R.id.til_main_input)).getEditText().setText(email);
        ((TextInputLayout) screen.findViewById(R.id.til_postal_code)).getEditText().setText("Novak");
        ((ViewGroup) screen.findViewById(R.id.country_selector)).getChildAt(1).performClick();   // Slovakia
        ((CheckBox) screen.findViewById(R.id.terms_checkbox)).setChecked(true);
        // Taken before the click so the next wait only passes once the submit adds a request.
        int requests = AppStart.server.requestLog().size();
        screen.findViewById(R.id.register_button).performClick();
        AppStart.until(() -> AppStart.server.requestLog().size() > requests, 150, 100);
        // Either outcome ends this wait: the first test expects the screen to finish, the second
        // an error toast with the screen still open.
        AppStart.until(() -> screen.isFinishing() || ShadowToast.getTextOfLatestToast() != null, 150, 100);
        return screen;
    }

    @Test
    public void registrationCreatesTheAccountAndPostsTheNotification() throws InterruptedException {
        Activity screen = register("new@example.org");
        BackendServer.Account account = AppStart.server.account("new@example.org");
        // The text typed into the postal code field is expected back as the last name, and the
        // second country entry as the SK code.
        assertEquals("Jan Novak SK", account.firstName + " " + account.lastName + " " + account.country);
        NotificationManager manager = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = Shadows.shadowOf(manager).getAllNotifications();
        // Exactly one notification: a duplicate post would fail here.
        assertEquals(1, posted.size());
        assertEquals("Registration complete", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void takenEmailIsReported() throws InterruptedException {
        AppStart.server.addAccount("taken@example.org", "KEY-1");
        // Counted after seeding, so the check below shows that the rejected registration added no
        // account.
        int accounts = AppStart.server.accounts().size();
        Activity screen = register("taken@example.org");
        assertEquals("This e-mail is already registered", ShadowToast.getTextOfLatestToast());
        assertEquals(accounts, AppStart.server.accounts().size());
        assertFalse(screen.isFinishing());
    }
}
