package com.gallevio.firehouse.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;
import com.gallevio.firehouse.services.database.AppDatabase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** An SMS handed to the alert service: one from a listed number raises an alert, one from another number nothing. */
@RunWith(RobolectricTestRunner.class)
public class AlertSmsTest {
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        AppDatabase.instance = null;   // the static survives from test to test; each test has its own files
        app.deleteDatabase("app_database");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_finish", true).commit();
        app.getSharedPreferences("com.gallevio.firehouse_sms_numbers", Context.MODE_PRIVATE).edit()
                .putString("dispatch", "+420111222333").commit();
    }

    /** As the IntentService does: onHandleIntent on a worker thread. */
    private void receive(String from, String text) throws InterruptedException {
        SMSActionsService service = Robolectric.buildIntentService(SMSActionsService.class).create().get();
        Intent intent = new Intent("com.gallevio.firehouse.ACTION_HANDLE_SMS")
                .putExtra("SMS_DATA", text).putExtra("PHONE_NUMBER_DATA", from);
        Thread worker = new Thread(() -> service.onHandleIntent(intent));
        worker.start();
        worker.join(20000);
        ShadowLooper.idleMainLooper();
    }

    private static int units() {
        try (Cursor c = AppDatabase.database().getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM AlertUnitEntity")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void smsFromListedNumberRaisesAlert() throws InterruptedException {
        receive("+420111222333", "POZAR Main Street 12");
        assertEquals(1, units());
        assertNotNull(Shadows.shadowOf(app).getNextStartedService());
    }

    @Test
    public void smsFromOtherNumberRaisesNothing() throws InterruptedException {
        receive("+420999888777", "POZAR Main Street 12");
        assertEquals(0, units());
    }
}
