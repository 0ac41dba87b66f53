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
import com.gallevio.firehouse.R;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The device sessions screen, as the login result opens it: one session chosen and logged out. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionActivityTest {
    @BeforeClass
    public static void startServer() throws java.io.IOException {
        AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void chosenSessionIsLoggedOut() throws InterruptedException {
        AppStart.server.addAccount("chief@example.org", "KEY-1");
        AppStart.server.addSession("chief@example.org", "uuid-1", "Phone");
        AppStart.server.addSession("chief@example.org", "uuid-2", "Tablet");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), UserSessionActivity.class)
                .putExtra("email", "chief@example.org").putExtra("licenceKey", "KEY-1");
        Activity screen = Robolectric.buildActivity(UserSessionActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.sessions_recycler);
        await(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> list.getChildCount() == 1);
        assertEquals("uuid-2", AppStart.server.account("chief@example.org").sessions.get(0).userUUID);
        assertEquals("uuid-2", ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());
    }
}
