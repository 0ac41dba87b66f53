/*
 * Walks the settings screen inside Robolectric, starting from the main screen's menu after a
 * stored login. A single test runs its steps in order. A sound picked on the sound screen is
 * stored and rung by the siren service for the next alert. Turning sound off and editing the yes
 * text makes the following alert silent and its yes action send that text. The read-aloud switch
 * is checked against the speech engine's init result, and each listed entry must start an activity
 * the package manager can resolve.
 */
package com.gallevio.firehouse.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;
import app.ui.TtsInitListener;
import com.gallevio.firehouse.AppStart;
import com.gallevio.firehouse.BackendTest;
import com.gallevio.firehouse.R;
import com.gallevio.firehouse.services.AlertSmsTest;
import com.gallevio.firehouse.services.SMSActionsService;
import com.gallevio.firehouse.services.SoundService;
import com.gallevio.firehouse.ui.fragments.SettingsFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The settings screen from the main screen's menu: the alarm sound picked on the sound screen rings for an
 * alert; a switch and a text are stored under their keys and the alert follows them; the read-aloud switch
 * probes the speech engine; each entry opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest extends BackendTest {
    /**
     * Assigned by the test, since alert reads its recorded service starts.
     */
    private Application app;

    /** An alert SMS from the listed number (no profile matches it); returns the siren service's start. */
    private Intent alert() throws InterruptedException {
        // Receives the SMS through the alert pipeline; the test expects the siren service's start
        // to be the next recorded service start.
        AlertSmsTest.receive("+420111222333", "POZAR Main Street 12");
        Intent ringing = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(SoundService.ACTION_START_RINGING, ringing.getAction());
        return ringing;
    }

    private static SoundService ring(Intent ringing) {
        // Creates the service and delivers the intent once, with flags 0 and start id 1, returning
        // the service so its ringtone can be inspected.
        return Robolectric.buildService(SoundService.class, ringing).create().startCommand(0, 1).get();
    }

    @Test
    public void settingsFromTheMainMenu() throws Exception {
        app = AppStart.freshApp("+420111222333");
        // With a stored login the launch lands on MainActivity, which the next line asserts.
        AppStart.storeLogin("chief@example.org", "KEY-1");
        Activity main = AppStart.launch();
        assertEquals(MainActivity.class, main.getClass());
        // Runs pending main-thread work before the toolbar's menu is used.
        ShadowLooper.idleMainLooper();
        Toolbar mainBar = main.findViewById(androidx.appcompat.R.id.action_bar);
        // True means a menu item with that id handled the action.
        assertTrue(mainBar.getMenu().performIdentifierAction(R.id.action_settings, 0));
        SettingsActivity settings = (SettingsActivity) SMSProfilesActivityTest.start(Shadows.shadowOf(main).getNextStartedActivity());
        assertNotNull(settings.getSupportActionBar());
        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        // Counts every row of the preference list, category headers included.
        assertEquals(20, fragment.getListView().getAdapter().getItemCount());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

        // The alarm sound entry opens the sound screen; the pick is stored and rung for an alert
        fragment.findPreference("sms_tone").performClick();
        // An array because the lambda cannot assign local variables; it carries the picked sound
        // and its name out.
        String[] picked = new String[2];
        SMSProfilesActivityTest.edit(settings, sounds -> {
            ListView sirens = ((androidx.viewpager.widget.ViewPager) sounds.findViewById(R.id.ringtone_pager)).getChildAt(0).findViewById(R.id.list_view);
            sirens.performItemClick(null, 19, 19);
            picked[0] = ((RingtoneActivity) sounds).selectedSound;
            picked[1] = ((RingtoneActivity) sounds).selectedSoundName;
        });
        assertEquals(picked[0], prefs.getString("sms_tone", null));
        assertEquals(picked[1], prefs.getString("sms_tone_name", null));
        // Registers a 4000 ms clip for the picked URI so the shadow media player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(picked[0])), new ShadowMediaPlayer.MediaInfo(4000, 0));
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);   // Robolectric starts at 0
        Intent ringing = alert();
        // The alert hands the stored sound to the service as its sound_uri extra.
        assertEquals(Uri.parse(picked[0]), ringing.getParcelableExtra("sound_uri"));
        SoundService siren = ring(ringing);
        assertTrue(siren.ringtone.isPlaying());
        // getUri is read by reflection to show that the ringtone plays the picked URI.
        assertEquals(Uri.parse(picked[0]), ReflectionHelpers.callInstanceMethod(siren.ringtone, "getUri"));
        siren.stopSelf();

        // Sound off and a new yes text: the next alert rings nothing and its yes answer carries the text
        fragment.findPreference("sms_do_sound").performClick();
        fragment.findPreference("sms_answer").performClick();
        fragment.findPreference("sms_answer_same_telephone").performClick();
        fragment.findPreference("sms_answer_positive").performClick();
        // Runs the commit that shows the yes text dialog, so it can be found by its tag.
        ShadowLooper.idleMainLooper();
        // The tag androidx preferences use for the dialog of an edit text entry.
        DialogFragment dialog = (DialogFragment) fragment.getParentFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        ((EditText) dialog.getDialog().findViewById(android.R.id.edit)).setText("JEDU");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prefs.getBoolean("sms_do_sound", true));
        assertEquals("JEDU", prefs.getString("sms_answer_positive", null));
        // Clears earlier notifications so the loop below only finds the next alert's.
        app.getSystemService(NotificationManager.class).cancelAll();
        // With sound off the service starts but leaves ringtone null.
        assertNull(ring(alert()).ringtone);
        Notification shown = null;
        // Keeps the last notification on the alert channel; if none matches, shown stays null and
        // the next line throws.
        for (Notification n : Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if ("Alert channel".equals(n.getChannelId())) shown = n;
        }
        // actions[1] is the notification's second action, the yes answer; its saved intent is the
        // one the button would send.
        Intent yes = Shadows.shadowOf(shown.actions[1].actionIntent).getSavedIntent();
        SMSActionsService service = Robolectric.buildIntentService(SMSActionsService.class).create().get();
        // onHandleIntent is protected, so it is called by reflection on its own thread.
        Thread worker = new Thread(() -> ReflectionHelpers.callInstanceMethod(service, "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, yes)));
        worker.start();
        // Waits at most 20000 ms; the check below then reads whatever was sent.
        worker.join(20000);
        SmsManager sms = app.getSystemService(SmsManager.class).createForSubscriptionId(SmsManager.getDefaultSmsSubscriptionId());
        // The first part of the last multipart message sent must be the new yes text.
        assertEquals("JEDU", Shadows.shadowOf(sms).getLastSentMultipartTextMessageParams().getParts().get(0));

        // Read aloud: the switch probes the speech engine; without a Czech or Slovak voice it goes back off
        fragment.findPreference("read_sms").performClick();
        ShadowTextToSpeech engine = Shadows.shadowOf(fragment.textToSpeech);
        assertTrue(engine.getOnInitListener() instanceof TtsInitListener);
        // The test delivers the engine's successful init itself; the listener then decides whether
        // the switch stays on.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ShadowLooper.idleMainLooper();
        assertFalse(((SwitchPreferenceCompat) fragment.findPreference("read_sms")).isChecked());
        // Both the switch and the stored key must be off.
        assertFalse(prefs.getBoolean("read_sms", true));

        // Each entry opens its screen
        String[][] entries = {{"sms_profiles", "SMSProfilesActivity"}, {"sms_numbers", "SMSNumbersSettingsActivity"},
                {"incoming_alert_numbers", "IncomingAlertPhoneNumbersActivity"}, {"answer_numbers", "AnswerNumbersSettingsActivity"},
                {"resend_numbers", "ResendSMSNumbersSettingsActivity"}, {"sim_card", "SimCardsListActivity"}};
        for (String[] entry : entries) {
            fragment.findPreference(entry[0]).performClick();
            // Each click starts one activity, and taking the next start consumes it, so every pass
            // checks its own entry's intent.
            Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
            assertEquals("com.gallevio.firehouse.ui.activities." + entry[1], opened.getComponent().getClassName());
            // Non-null only if the manifest declares the activity; the entry name is the failure
            // message.
            assertNotNull(entry[1], app.getPackageManager().resolveActivity(opened, 0));
        }
    }
}
