/*
 * Exercises the push messaging service in three ways: calling onMessageReceived and onNewToken
 * directly, or sending the broadcast that starts it. The tests then check the alert units, posted
 * notifications, started services and the requests the backend received. Calls that reach the
 * database or the backend run on worker threads, as Firebase delivers them. The tests idle the
 * main looper for the work those calls post back to it. AppStart.server holds the accounts and
 * records every request, and the token test reads the last entry of that log.
 */
package com.gallevio.firehouse.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import com.gallevio.firehouse.AppStart;
import com.gallevio.firehouse.BackendTest;
import com.gallevio.firehouse.services.database.AppDatabase;
import com.gallevio.firehouse.ui.activities.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** A pushed e-mail alert raises the alert; push notices become notifications (the update notice opens the splash screen); a Firebase push broadcast reaches the service; a new push token goes to the backend. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseCloudMessagingServiceTest extends BackendTest {
    @Test
    public void emailAlertPushRaisesAlert() throws InterruptedException {
        Application app = AppStart.freshApp();
        FirebaseCloudMessagingService service = Robolectric.buildService(FirebaseCloudMessagingService.class).create().get();
        // The data map carries the alert type and the e-mail as a JSON string. The service must
        // store a unit that refers to that e-mail.
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("action", "email_alert").addData("title", "Alert").addData("text", "POZAR").addData("type", "3")
                .addData("email", "{\"datetime\":\"2026-01-01T10:00:00Z\",\"from\":\"dispatch@example.org\",\"plainText\":\"POZAR Main Street 12\"}")
                .build();
        Thread worker = new Thread(() -> service.onMessageReceived(message));   // FCM delivers on a worker thread
        worker.start();
        worker.join(20000);
        // Counts only units that have an e-mail id, so only e-mail alerts are counted.
        try (Cursor c = AppDatabase.database().getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM AlertUnitEntity WHERE emailId IS NOT NULL")) {
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
        }
        // The first posted notification must be the alert, and it must carry a full-screen intent.
        assertNotNull(Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0).fullScreenIntent);
        assertEquals(SoundService.ACTION_START_RINGING, Shadows.shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void noticesPostNotifications() {
        FirebaseCloudMessagingService service = Robolectric.buildService(FirebaseCloudMessagingService.class).create().get();
        // Both notices are handled on the test thread. Each must post a notification of its own,
        // giving two in total.
        for (String action : new String[] {"update_app", "info_message"}) {
            service.onMessageReceived(new RemoteMessage.Builder("to@fcm").addData("action", action)
                    .addData("title", action + " title").addData("text", "body").build());
        }
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        java.util.List<Notification> posted = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(2, posted.size());
        // Joins both titles because this test doesn't rely on the order of getAllNotifications.
        // contains then checks each title on its own.
        String titles = "" + Shadows.shadowOf(posted.get(0)).getContentTitle() + Shadows.shadowOf(posted.get(1)).getContentTitle();
        assertTrue(titles, titles.contains("update_app title") && titles.contains("info_message title"));
        // The update notice's tap opens the splash screen, which handles DATA_UPDATE_APP.
        Notification update = posted.get(titles.startsWith("update_app") ? 0 : 1);
        // Robolectric keeps the intent object itself, whose action the service then changes to a unique one; the
        // pending intent Android keeps is a copy made before that, with ACTION_VIEW.
        Intent tap = new Intent(Shadows.shadowOf(update.contentIntent).getSavedIntent()).setAction(Intent.ACTION_VIEW);
        // The update notice's intent must carry DATA_UPDATE_APP set to true.
        assertTrue(tap.getBooleanExtra("DATA_UPDATE_APP", false));
        // Resolving the rebuilt ACTION_VIEW intent with default-category matching shows the
        // manifest routes it to the splash activity.
        assertEquals(SplashActivity.class.getName(), service.getPackageManager().resolveActivity(tap, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
    }

    /** A push as Play services broadcasts it (high priority: the receiver starts the service) reaches the app's messaging service. */
    @Test
    public void firebasePushBroadcastReachesTheService() throws InterruptedException {
        // Sent only to this package with the foreground flag, a message id and the data as extras.
        // That is the form the receiver gets from the platform.
        Application app = AppStart.freshApp();
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("from", "sender@fcm").putExtra("google.message_id", "m-1")
                .putExtra("action", "info_message").putExtra("title", "Notice").putExtra("text", "body"));
        Intent started = null;
        // Polls up to 100 times, skipping started services that lack the messaging event action.
        // Each round idles the main looper and sleeps 100 ms when nothing new was started.
        for (int i = 0; i < 100 && (started == null || !"com.google.firebase.MESSAGING_EVENT".equals(started.getAction())); i++) {
            ShadowLooper.idleMainLooper();
            if ((started = Shadows.shadowOf(app).getNextStartedService()) == null) Thread.sleep(100);
        }
        assertEquals(FirebaseCloudMessagingService.class.getName(), started.getComponent().getClassName());
        // Runs the started intent through the service's start command as the platform would. The
        // notice is posted later, so until then polls for exactly one notification.
        Robolectric.buildService(FirebaseCloudMessagingService.class, started).create().startCommand(0, 1);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertTrue(AppStart.until(() -> Shadows.shadowOf(manager).getAllNotifications().size() == 1, 100, 20));
        assertEquals("Notice", Shadows.shadowOf(Shadows.shadowOf(manager).getAllNotifications().get(0)).getContentTitle());
    }

    @Test
    public void newTokenIsSentToTheBackend() throws Exception {
        // The server gets an account and the app stores the matching login, so the token update is
        // sent for that user.
        AppStart.server.addAccount("chief@example.org", "KEY-1");
        AppStart.storeLogin("chief@example.org", "KEY-1");
        FirebaseCloudMessagingService service = Robolectric.buildService(FirebaseCloudMessagingService.class).create().get();
        // As Firebase does: onNewToken on a background thread (the answer comes back on the main thread)
        Thread worker = new Thread(() -> service.onNewToken("token-1"));
        worker.start();
        for (int i = 0; i < 100 && worker.isAlive(); i++) {
            worker.join(100);
            ShadowLooper.idleMainLooper();
        }
        java.util.List<String> log = AppStart.server.requestLog();
        // Takes the last request, or an empty string when there was none. An empty log then fails
        // the startsWith check instead of throwing.
        String last = log.isEmpty() ? "" : log.get(log.size() - 1);
        assertTrue(log.toString(), last.startsWith("updateNotificationTokens") && last.contains("chief@example.org"));
    }
}
