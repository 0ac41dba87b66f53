/*
 * Drives SoundService through one ServiceController per test. ring registers a 4-second siren with
 * the shadow media player and starts the service with the start-ringing intent. Later intents go
 * through the same controller with rising start ids. The tests then advance the main looper past
 * the siren, report the text-to-speech engine ready, or send stop or screen-off. Finally they
 * check the ringtone, the spoken text, the ring volume and the started services.
 */
package com.gallevio.firehouse.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import androidx.test.core.app.ApplicationProvider;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

/** The siren rings on an alert, then the text is read aloud; stop (or the screen going off, when set) ends the sound. */
@RunWith(RobolectricTestRunner.class)
public class SoundServiceTest {
    /**
     * Set by ring, so later stop and second-start intents reach the same service instance.
     */
    private ServiceController<SoundService> controller;

    /** Starts the siren (4 s long) as an SMS alert does; readSms: the text is read aloud after it. */
    private SoundService ring(boolean readSms) {
        Application app = ApplicationProvider.getApplicationContext();
        Uri siren = Uri.parse("android.resource://" + app.getPackageName() + "/raw/siren2");
        // Gives the siren a 4000 ms duration with no preparation delay, so advancing five seconds
        // runs past its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, siren), new ShadowMediaPlayer.MediaInfo(4000, 0));
        // 5 is also the level that stopRestoresTheVolumeAfterASecondAlert expects back after the
        // stop.
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);   // Robolectric starts at 0
        controller = Robolectric.buildService(SoundService.class).create();
        controller.withIntent(new Intent(SoundService.ACTION_START_RINGING).putExtra("sound_uri", siren).putExtra("text", "pozar. main street 12")
                .putExtra("read_sms_enabled", readSms).putExtra("alert_event_type", 0).putExtra("new_alert_unit", true)).startCommand(0, 1);
        return controller.get();
    }

    @Test
    public void sirenEndsWithTheTextReadAloud() throws InterruptedException {
        SoundService service = ring(true);
        // Five seconds on the main looper passes the 4-second siren, so it has stopped and the
        // text comes next.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(service.ringtone.isPlaying());
        ShadowTextToSpeech engine = Shadows.shadowOf(service.getSpeechHelper().tts);
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);   // the engine is ready (Robolectric's never calls it)
        String spoken = null;
        // Polls in 100 ms steps for up to about ten seconds until any text has been spoken.
        for (int i = 0; i < 100 && (spoken = engine.getLastSpokenText()) == null; i++) Thread.sleep(100);
        assertEquals("pozar. main street 12", spoken);
    }

    @Test
    public void stopEndsTheSiren() {
        SoundService service = ring(false);
        assertTrue(service.ringtone.isPlaying());
        // Start id 2 follows ring's 1. The stop must also end the service itself.
        controller.withIntent(new Intent(SoundService.ACTION_STOP_SOUND)).startCommand(0, 2);
        assertFalse(service.ringtone.isPlaying());
        assertTrue(Shadows.shadowOf(service).isStoppedBySelf());
    }

    /** Max volume set: a second alert while the siren rings keeps the volume from before the first, and stop restores it. */
    @Test
    public void stopRestoresTheVolumeAfterASecondAlert() {
        Application app = ApplicationProvider.getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sms_max_volume", true).commit();
        AudioManager audio = app.getSystemService(AudioManager.class);
        SoundService service = ring(false);
        // With sms_max_volume set, ringing raises the ring stream from the 5 set in ring to its
        // maximum.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_RING), audio.getStreamVolume(AudioManager.STREAM_RING));
        Uri siren = Uri.parse("android.resource://" + app.getPackageName() + "/raw/siren2");
        // A second start while already ringing at maximum volume. The volume kept for restoring
        // must stay the 5 from before the first alert, not the maximum.
        controller.withIntent(new Intent(SoundService.ACTION_START_RINGING).putExtra("sound_uri", siren).putExtra("text", "pozar")
                .putExtra("alert_event_type", 0).putExtra("new_alert_unit", true)).startCommand(0, 2);
        assertTrue(service.ringtone.isPlaying());
        controller.withIntent(new Intent(SoundService.ACTION_STOP_SOUND)).startCommand(0, 3);
        // 5 is the level ring set before the first alert.
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_RING));
    }

    @Test
    public void screenOffStopsTheSoundWhenSet() {
        Application app = ApplicationProvider.getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("on_lock_screen_stop_sound", true).commit();
        ring(false);
        // Screen-off is acted on only because on_lock_screen_stop_sound is set. The service reacts
        // by starting itself with the stop action.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertEquals(SoundService.ACTION_STOP_SOUND, Shadows.shadowOf(app).getNextStartedService().getAction());
    }
}
