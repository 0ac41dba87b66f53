/*
 * Drives the alert service's SMS handling end to end under Robolectric. receive builds a new
 * service and runs onHandleIntent on a worker thread, as the IntentService does. The tests then
 * read back the alert units in the database, the started services and activities, the posted
 * notifications and the shadow SMS manager. setUp gives each test a fresh application with one
 * listed sender, and answer uses that same sender. Preferences are written with commit before an
 * SMS is received, so the service sees them when it reads them. answer raises an alert and then
 * feeds the notification's action intent to a second service instance.
 */
package com.gallevio.firehouse.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.telephony.SmsManager;
import android.widget.TextView;
import app.alerts2.SmsProfileManager;
import com.gallevio.firehouse.AppStart;
import com.gallevio.firehouse.R;
import com.gallevio.firehouse.VyjezdSMS;
import com.gallevio.firehouse.services.database.AppDatabase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * An SMS handed to the alert service: one from a listed number raises an alert (siren, notification,
 * alert screen, resend), one from another number nothing, one from a profile's number only with its keyword;
 * the notification's yes and no answers.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertSmsTest {
    /**
     * The current test's fresh application. The static helpers take an application as an argument
     * instead, so other tests can call them with their own.
     */
    private Application app;

    @Before
    public void setUp() {
        // The number passed here is the sender the tests treat as listed.
        // smsFromOtherNumberRaisesNothing relies on its sender not being this one.
        app = AppStart.freshApp("+420111222333");
    }

    /** The SMS handed to the alert service as the IntentService does: onHandleIntent on a worker thread. */
    public static void receive(String from, String text) throws InterruptedException {
        // A newly created service for every SMS, so no state is carried over in a service instance
        // between two receive calls.
        SMSActionsService service = Robolectric.buildIntentService(SMSActionsService.class).create().get();
        Intent intent = new Intent("com.gallevio.firehouse.ACTION_HANDLE_SMS")
                .putExtra("SMS_DATA", text).putExtra("PHONE_NUMBER_DATA", from);
        // join gives up after 20 seconds without throwing. A handler that hangs therefore shows up
        // as failing asserts afterwards, not as a timeout here.
        Thread worker = new Thread(() -> service.onHandleIntent(intent));
        worker.start();
        worker.join(20000);
        // Notifications and activity starts that the handler posted to the main looper only take
        // effect once the looper is idled.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Counts the stored alert units. One raised alert adds one row, so the count is 1 after a
     * listed SMS and 0 after an ignored one.
     */
    private static int units() {
        try (Cursor c = AppDatabase.database().getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM AlertUnitEntity")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** The SMS manager the service sends through (the default SMS subscription's). */
    private ShadowSmsManager sms() {
        // getLastSentMultipartTextMessageParams only sees messages sent through this
        // default-subscription manager. A send through another subscription's manager would not
        // appear here.
        return Shadows.shadowOf(app.getSystemService(SmsManager.class).createForSubscriptionId(SmsManager.getDefaultSmsSubscriptionId()));
    }

    /** The alert's notification. */
    private Notification alertNotification() {
        return alertNotification(app);
    }

    /**
     * Returns the first posted notification whose channel id is "Alert channel", or null when
     * there is none. With null, callers that read its fields fail with a NullPointerException.
     */
    private static Notification alertNotification(Application app) {
        for (Notification n : Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if ("Alert channel".equals(n.getChannelId())) return n;
        }
        return null;
    }

    @Test
    public void smsFromListedNumberRaisesAlert() throws Exception {
        // Puts one number in the resend list preferences, with the number as both key and value.
        // The alert must forward the SMS text to that number.
        app.getSharedPreferences("com.gallevio.firehouse_resend_sms_numbers", Context.MODE_PRIVATE).edit()
                .putString("+420555000111", "+420555000111").commit();
        receive("+420111222333", "POZAR Main Street 12");
        assertEquals(1, units());
        // The siren start has to be the first service started after the SMS. Any other service
        // started before it would fail this check.
        assertEquals(SoundService.ACTION_START_RINGING, Shadows.shadowOf(app).getNextStartedService().getAction());
        Intent screen = Shadows.shadowOf(app).getNextStartedActivity();
        // Builds whatever activity class the started intent names and runs it to resumed with that
        // intent's extras. The test therefore follows the screen the service chose and doesn't fix
        // it.
        Activity alert = Robolectric.buildActivity(Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class), screen).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("POZAR Main Street 12", ((TextView) alert.findViewById(R.id.item_text)).getText().toString());
        // Besides being posted, the alert notification must carry a full-screen intent.
        assertNotNull(alertNotification().fullScreenIntent);
        // The resend goes out as a multipart message. The short text fits in its first part, so
        // part 0 holds the whole text.
        assertEquals("+420555000111", sms().getLastSentMultipartTextMessageParams().getDestinationAddress());
        assertEquals("POZAR Main Street 12", sms().getLastSentMultipartTextMessageParams().getParts().get(0));
    }

    /** Raises an alert with answers on, then takes the notification's answer action (1 yes, 2 no). */
    private void answer(int action) throws InterruptedException {
        answer(app, action);
    }

    /**
     * Turns answers on before the SMS so that the alert notification gets answer actions. 1 and 2
     * index into the notification's actions array, so index 0 holds some other action. The
     * action's saved intent goes to a fresh service on a worker thread, as in receive, but the
     * main looper isn't idled afterwards.
     */
    public static void answer(Application app, int action) throws InterruptedException {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sms_answer", true).commit();
        receive("+420111222333", "POZAR Main Street 12");
        Intent answer = Shadows.shadowOf(alertNotification(app).actions[action].actionIntent).getSavedIntent();
        SMSActionsService service = Robolectric.buildIntentService(SMSActionsService.class).create().get();
        Thread worker = new Thread(() -> service.onHandleIntent(answer));
        worker.start();
        worker.join(20000);
    }

    @Test
    public void yesAnswerGoesToTheSender() throws InterruptedException {
        // With sms_answer_same_telephone set, the answer goes back to the alert's sender rather
        // than to a list.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sms_answer_same_telephone", true).commit();
        answer(1);
        assertEquals("+420111222333", sms().getLastSentMultipartTextMessageParams().getDestinationAddress());
        assertEquals("YES", sms().getLastSentMultipartTextMessageParams().getParts().get(0));
    }

    @Test
    public void noAnswerGoesToTheAnswerListAndStopsTheSound() throws InterruptedException {
        // Same-telephone is left unset here, so the answer goes to the number stored in the answer
        // list preferences.
        app.getSharedPreferences("com.gallevio.firehouse_answer_sms_numbers", Context.MODE_PRIVATE).edit()
                .putString("+420777000111", "+420777000111").commit();
        answer(2);
        assertEquals("+420777000111", sms().getLastSentMultipartTextMessageParams().getDestinationAddress());
        assertEquals("NO", sms().getLastSentMultipartTextMessageParams().getParts().get(0));
        Intent started, last = null;
        while ((started = Shadows.shadowOf(app).getNextStartedService()) != null) last = started;
        assertEquals(SoundService.ACTION_STOP_SOUND, last.getAction());
    }

    /** Two alerts in a row: each notification's yes answer still names its own alert. */
    @Test
    public void eachNotificationAnswersItsOwnAlert() throws InterruptedException {
        // Turns answers on directly instead of calling answer, because two SMS must be received
        // before any action is taken.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sms_answer", true).commit();
        receive("+420111222333", "POZAR Main Street 12");
        receive("+420111222333", "POZAR Station Road 3");
        StatusBarNotification[] posted = app.getSystemService(NotificationManager.class).getActiveNotifications();
        java.util.Set<Long> smsIds = new java.util.HashSet<>();
        for (StatusBarNotification n : posted) {
            if (!"Alert channel".equals(n.getNotification().getChannelId())) continue;
            Intent yes = Shadows.shadowOf(n.getNotification().actions[1].actionIntent).getSavedIntent();
            // Each yes action names the id its notification was posted under. Two alerts sharing
            // one id would leave only one active notification to loop over.
            assertEquals(n.getId(), yes.getIntExtra("notification_id", -1));
            smsIds.add(yes.getLongExtra("alert_sms_id", -1));
        }
        // Two distinct alert_sms_id values show the actions point at different stored SMS. A
        // shared id would leave one entry in the set.
        assertEquals(2, smsIds.size());
    }

    @Test
    public void smsFromOtherNumberRaisesNothing() throws InterruptedException {
        receive("+420999888777", "POZAR Main Street 12");
        // A sender that is neither listed nor any profile's number stores no alert unit at all.
        assertEquals(0, units());
    }

    /** With the bundled profiles stored, an SMS from a profile's number takes the profile its keywords name; without one of them, nothing. */
    @Test
    public void smsFromAProfilesNumberNeedsItsKeyword() throws Exception {
        // syncProfiles is a suspend function. runBlocking calls it from Java with an explicit
        // continuation and returns once the bundled profiles are stored.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> SmsProfileManager.INSTANCE.syncProfiles(VyjezdSMS.instance, continuation));
        // The number is a stored profile's, but this fire text lacks that profile's keywords, so
        // nothing is stored.
        receive("+420950800112", "POZAR Main Street 12");
        assertEquals(0, units());
        receive("+420950800112", "TECHNICKA POMOC strom na silnici");
        try (Cursor c = AppDatabase.database().getOpenHelper().getReadableDatabase().query(
                "SELECT p.profileUniqueName FROM AlertSmsEntity s JOIN AlertSmsProfileEntity p ON p.profileId = s.bestProfileID")) {
            assertTrue(c.moveToFirst());
            assertEquals("zl_district_technical_help", c.getString(0));
        }
    }

    /**
     * A profile whose keyword holds a bracket still matches by its other keywords, and its type group
     * tells the unit's standby at the fire station (5) from a fire (3).
     */
    @Test
    public void profileKeywordsAreWordsAndTheTypeGroupTellsStandbyFromFire() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> SmsProfileManager.INSTANCE.syncProfiles(VyjezdSMS.instance, continuation));
        // Rewrites the technical-help profile. Its keywords become a JSON array in which one entry
        // holds an unbalanced bracket. Its regular expression becomes one that captures the whole
        // text.
        AppDatabase.database().getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE AlertSmsProfileEntity SET profileKeywords = ?, profileRegularExpression = ? WHERE profileUniqueName = ?",
                new Object[]{"[\"TP\",\"POHOTOVOST\",\"(JPO\"]", "{\"regularExpression\":\"^(.*)$\",\"addresses\":[\"3\"]}", "zl_district_technical_help"});
        // The lowercase text still matches the POHOTOVOST keyword, so the profile applies despite
        // the bracketed entry. The stored type must be 5, the standby type, and not the fire type
        // 3.
        receive("+420950800112", "Pohotovost na pozarni zbrojnici");
        try (Cursor c = AppDatabase.database().getOpenHelper().getReadableDatabase().query("SELECT type FROM AlertSmsEntity")) {
            assertTrue(c.moveToFirst());
            assertEquals(5, c.getInt(0));
        }
    }
}
