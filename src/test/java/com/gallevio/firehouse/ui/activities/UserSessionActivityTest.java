/*
 * Runs UserSessionActivity against the test server. Two sessions are added for one account, and
 * the screen is opened with that account's e-mail and licence key as extras. The first row is
 * tapped and its dialog confirmed; afterwards the server and the list must both hold only the
 * second session.
 */
package com.gallevio.firehouse.ui.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.gallevio.firehouse.AppStart;
import com.gallevio.firehouse.BackendTest;
import com.gallevio.firehouse.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The device sessions screen, as the login result opens it: one session chosen and logged out. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionActivityTest extends BackendTest {
    @Test
    public void chosenSessionIsLoggedOut() throws InterruptedException {
        AppStart.server.addAccount("chief@example.org", "KEY-1");
        AppStart.server.addSession("chief@example.org", "uuid-1", "Phone");
        AppStart.server.addSession("chief@example.org", "uuid-2", "Tablet");
        // The email and licenceKey extras carry the credentials the screen sends when it loads and
        // ends sessions.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), UserSessionActivity.class)
                .putExtra("email", "chief@example.org").putExtra("licenceKey", "KEY-1");
        Activity screen = Robolectric.buildActivity(UserSessionActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.sessions_recycler);
        // Rows appear only after the server answers, so the test polls until both are bound.
        AppStart.until(() -> list.getChildCount() == 2, 150, 100);
        // The first row is the first session added, uuid-1, so confirming its dialog should remove
        // that one.
        list.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.until(() -> list.getChildCount() == 1, 150, 100);
        assertEquals("uuid-2", AppStart.server.account("chief@example.org").sessions.get(0).userUUID);
        // The row shows the session UUID in its second text line.
        assertEquals("uuid-2", ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());
    }
}
