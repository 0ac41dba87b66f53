/*
 * Sends the broadcasts the manifest receiver handles, then checks what follows from each. SMS
 * parts must be joined and handed to the SMS service with an alarm scheduled. A ringing call from
 * a listed caller must be stored as a call alert. A push broadcast must raise an alert. The
 * receiver keeps its phone listener in a static field, which setUp clears by reflection before
 * every test. Alerts raised from the receiver's coroutine are awaited by polling for the started
 * activity.
 */
package com.gallevio.firehouse.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import com.gallevio.firehouse.AppStart;
import com.gallevio.firehouse.broadcastreceiver.SMSBroadcastReceiver;
import com.gallevio.firehouse.services.database.AppDatabase;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The receiver of the manifest: an alert SMS in two parts, a ringing call from an alert caller and a push broadcast. */
@RunWith(RobolectricTestRunner.class)
public class SMSBroadcastReceiverTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppStart.freshApp("+420111222333");
        // getDeclaredField fails with an exception if the field isn't present under this name. set
        // with a null target works only because the field is static.
        java.lang.reflect.Field listener = SMSBroadcastReceiver.class.getDeclaredField("phoneListener");
        listener.setAccessible(true);
        listener.set(null, null);   // static: a listener of an earlier test's application
    }

    /** An SMS-DELIVER PDU from +420111222333 with a UCS-2 text. */
    private static byte[] pdu(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A fixed header goes first. Only the text after it varies between calls.
        byte[] head = {0, 4, 12, (byte) 0x91, 0x24, 0x10, 0x11, 0x22, 0x32, 0x33, 0, 8, 0x62, 0x21, 0x71, 0x01, 0, 0, 0};
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        out.write(head, 0, head.length);
        // The text length is written as a single byte, so a text must stay within 255 bytes.
        // "POZAR\nMain" is 10 characters, which is 20 bytes in UTF-16.
        out.write(body.length);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    private static int units() {
        try (Cursor c = AppDatabase.database().getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM AlertUnitEntity")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Waits for the alert screen that the receiver's coroutine opens. */
    private Intent alertScreen() throws InterruptedException {
        Intent started = null;
        // Polls in 100 ms steps for up to about ten seconds. Returns null when no activity
        // started, which the caller's assertNotNull reports.
        for (int i = 0; i < 100 && (started = Shadows.shadowOf(app).getNextStartedActivity()) == null; i++) Thread.sleep(100);
        return started;
    }

    @Test
    public void smsPartsReachTheService() throws InterruptedException {
        // Two PDUs in one broadcast form one message in parts. The expected SMS_DATA shows the
        // parts joined, with the newline in the first part turned into a space.
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {pdu("POZAR\nMain"), pdu(" Street 12")}).putExtra("format", "3gpp"));
        ShadowLooper.idleMainLooper();
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals("POZAR Main Street 12", started.getStringExtra("SMS_DATA"));
        assertEquals("+420111222333", started.getStringExtra("PHONE_NUMBER_DATA"));
        // Besides starting the service, the receiver must schedule an alarm.
        assertNotNull(Shadows.shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
        SMSActionsService service = Robolectric.buildIntentService(SMSActionsService.class).create().get();
        // Hands the intent the receiver started to the SMS service on a worker thread, as
        // AlertSmsTest.receive does. This covers the whole way from PDU to stored unit.
        Thread worker = new Thread(() -> service.onHandleIntent(started));
        worker.start();
        worker.join(20000);
        assertEquals(1, units());
    }

    /** A call from a number on the alert-callers list raises a call alert; one from an SMS sender (the setUp's number) nothing. */
    @Test
    public void ringingCallFromAlertCallerRaisesCallAlert() throws InterruptedException {
        // Only this number is on the alert-callers list. The setUp number is a listed SMS sender
        // but not a caller.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putStringSet("alert_phone_numbers", java.util.Set.of("+420777666555")).commit();
        // The ringing state broadcast reaches the receiver first. Idling the main looper lets that
        // settle before the call states below are reported.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        ShadowLooper.idleMainLooper();
        // The SMS sender rings first. Since that ring must add nothing, exactly one call row is
        // expected afterwards.
        Shadows.shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING, "+420111222333");
        Shadows.shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING, "+420777666555");
        assertNotNull(alertScreen());
        assertEquals(1, units());
        try (Cursor c = AppDatabase.database().getOpenHelper().getReadableDatabase().query("SELECT callerNumber FROM AlertPhoneCallEntity")) {
            assertTrue(c.moveToFirst());
            assertEquals("+420777666555", c.getString(0));
            // No second row, so the SMS sender's ring stored nothing.
            assertFalse(c.moveToNext());
        }
        // The sound service is started with event type 2 for a call, against 1 for the push in the
        // next test.
        assertEquals(2, Shadows.shadowOf(app).getNextStartedService().getIntExtra("alert_event_type", -1));
    }

    @Test
    public void pushBroadcastRaisesAlert() throws InterruptedException {
        // type is an int extra here, where the messaging service test passes it as a string in the
        // data map.
        app.sendBroadcast(new Intent("pushy.me").putExtra("text", "POZAR").putExtra("type", 3)
                .putExtra("email", "{\"datetime\":\"2026-01-01T10:00:00Z\",\"from\":\"dispatch@example.org\",\"plainText\":\"POZAR Main Street 12\"}"));
        ShadowLooper.idleMainLooper();
        assertNotNull(alertScreen());
        assertEquals(1, units());
        assertEquals(1, Shadows.shadowOf(app).getNextStartedService().getIntExtra("alert_event_type", -1));
    }
}
