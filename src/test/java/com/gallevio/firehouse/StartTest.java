package com.gallevio.firehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start from its launcher activity: the login screen without a stored login, the main screen with one. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends BackendTest {
    @Test
    public void withoutLoginShowsLoginScreen() {
        Activity screen = AppStart.launch();
        assertEquals("LoginActivity", screen.getClass().getSimpleName());
        String view = AppStart.dump(screen);
        assertTrue(view, view.contains("EditText") && view.contains("Button"));
    }

    @Test
    public void withStoredLoginShowsMainScreen() {
        AppStart.storeLogin("chief@example.org", "KEY-1");
        assertEquals("MainActivity", AppStart.launch().getClass().getSimpleName());
    }
}
