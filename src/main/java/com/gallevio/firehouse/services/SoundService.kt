package com.gallevio.firehouse.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.support.v4.media.session.SoundServiceMode
import app.alert2.NotificationFactory
import app.alert2.RepeatingRingtoneTask
import app.alert2.SoundPlaybackTask
import app.alert2.SoundServiceLauncher
import androidx.core.content.ContextCompat
import app.data.SoundServiceChannel
import app.device.ReadSmsPlayer
import app.email.RawSoundResource
import app.email.SoundSettings
import app.locale.LocaleHelper
import app.network.flow.SystemHelper
import android.preference.PreferenceManager
import app.util.DeviceUtils
import com.gallevio.firehouse.broadcastreceiver.ScreenLockReceiver
import kotlin.jvm.internal.Ref
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Foreground service that plays the alert ringtone, optionally raises the ring and music
 * volume to max and bypasses Do-Not-Disturb while ringing, optionally reads the SMS text
 * aloud via [ReadSmsPlayer], and restores the saved audio state when the sound is stopped.
 *
 * The current playback state is kept in [SoundServiceMode.current]; it is reset to 0 on stop.
 */
class SoundService : Service() {
    /**
     * Snapshot of ringer mode, music and ring volume and interruption filter, taken before any
     * override is applied; while it is non-null a restore is pending, and ACTION_STOP_SOUND writes
     * it back and clears it.
     */
    var savedRingerState: SoundSettings? = null
    /**
     * Holds the text-to-speech helper; initSpeech replaces it, and releaseSpeech cancels its work
     * and shuts its engine down.
     */
    var speechHelper: ReadSmsPlayer? = null
    @JvmField var ringtone: Ringtone? = null
    /**
     * Main-looper handler that carries the delayed repeat or playback task of the current alert;
     * stopRinging clears every callback on it.
     */
    @JvmField var handler: Handler? = null

    /**
     * Registered for screen-off in onCreate and unregistered in onDestroy; the two calls must stay
     * paired.
     */
    val screenLockReceiver = ScreenLockReceiver()

    /**
     * Built once on first use, so both startForeground calls post the same notification object.
     */
    val foregroundNotification by lazy {
        NotificationFactory(this@SoundService).createNotification()
    }

    /**
     * On Android O and later the channel is created and registered before startForeground, because
     * a notification there must name an existing channel.
     */
    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SoundServiceChannel.createChannelGroup()
            val channel: NotificationChannel = SoundServiceChannel.createChannel()
            SoundServiceChannel.registerChannel(channel)
            val manager = SystemHelper.getSoundNotificationManager(this) as NotificationManager?
            manager?.createNotificationChannel(channel)
            manager?.let { SoundServiceChannel.configureManager(it) }
        }

        // The receiver is registered as not exported; the system screen-off broadcast still
        // reaches it.
        ContextCompat.registerReceiver(this, screenLockReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF), ContextCompat.RECEIVER_NOT_EXPORTED)
        // Notification id 101 is the same id that onDestroy cancels.
        startForeground(101, foregroundNotification)
    }

    /**
     * Shuts down speech and drops the receiver and the id 101 notification that onCreate set up.
     */
    override fun onDestroy() {
        releaseSpeech()
        speechHelper = null
        unregisterReceiver(screenLockReceiver)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (SystemHelper.getSoundNotificationManager(this) as NotificationManager?)?.cancel(101)
        }
        super.onDestroy()
    }

    /**
     * Calls startForeground on every command, then dispatches on the action; an unknown or null
     * action does nothing more. Every path returns START_NOT_STICKY, so the system does not
     * recreate the service with a null intent after killing it.
     */
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        startForeground(101, foregroundNotification)
        val extras = intent?.extras
        when (intent?.action) {
            ACTION_START_READING -> {
                // A missing text extra becomes an empty string rather than null.
                val text = extras?.getString("text") ?: ""
                extras?.getBoolean("read_once")
                // Reading replaces any ringing and earlier speech, builds a fresh speech helper
                // and speaks with auto-read off. Mode 4 then falls under the else branch of the
                // gate below, so a non-new alert cannot interrupt it.
                stopRinging()
                speechHelper?.tts?.stop()
                initSpeech()
                speakText(text, true, false)
                SoundServiceMode.current = 4
            }

            ACTION_START_RINGING -> {
                // Callers must supply sound_uri; without it this cast throws before anything else
                // runs.
                val ringerUri = extras?.get("sound_uri") as Uri
                val text = extras?.getString("text")
                // Nullable: a missing event type reaches the else branch below and becomes mode 3.
                val eventType = extras?.getInt("alert_event_type")
                val newAlertUnit = extras?.getBoolean("new_alert_unit") ?: true
                val readSmsAllowed = extras?.getBoolean("read_sms_enabled") ?: false

                // Maps the event type to a priority where a lower number wins: type 0 gives 1,
                // type 1 gives 2, anything else or missing gives 3. For example, type 1 gives mode
                // 2, which can preempt a running mode 3.
                val mode =
                    when (eventType) {
                        0 -> 1
                        1 -> 2
                        else -> 3
                    }

                // A non-new alert rings only if SoundServiceMode.current lets this mode take over.
                // With -1 it always rings; with 0 or 1 it never does; with 2 only mode 1 passes;
                // with 3 modes 1 and 2 pass; any other value blocks it. A lower mode number
                // preempts a higher one.
                if (!newAlertUnit) {
                    // For an alert that is not new, skip ringing unless the current
                    // state allows this mode to take over.
                    val currentMode = SoundServiceMode.current
                    if (currentMode != -1) {
                        val skip =
                            when (currentMode) {
                                0, 1 -> true
                                2 -> mode != 1
                                3 -> mode != 1 && mode != 2
                                else -> true
                            }
                        // Returning here leaves the current ringtone, speech and
                        // SoundServiceMode.current exactly as they were.
                        if (skip) {
                            return START_NOT_STICKY
                        }
                    }
                }

                // An alert that gets past the gate stops the previous ringtone, its scheduled
                // tasks and any speech first.
                stopRinging()
                speechHelper?.tts?.stop()
                val prefs = getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE)
                val ignoreDnd = prefs.getBoolean("ignore_dnd_mode", false)
                val maxVolume = prefs.getBoolean("sms_max_volume", false)
                // Example: DND on and ignore_dnd_mode off makes doSound false, so nothing plays,
                // yet the mode is still recorded further down.
                val dndNow = DeviceUtils.isDndActive(this)
                // If the user has DND on and has NOT opted into ignore-DND,
                // treat as silent.
                val doSound =
                    prefs.getBoolean("sms_do_sound", true) &&
                        (!dndNow || ignoreDnd)

                // Need to capture state to *restore* at stop-time if any of
                // the override-features will be engaged. Capture before we mutate.
                val needsRestore = maxVolume || (dndNow && ignoreDnd)

                if (doSound) {
                    val audioManager =
                        getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    // tone_length is stored as a string of seconds; -1 means play once and then
                    // hand over, and the default 0 means one play with no set length. A
                    // non-numeric value throws NumberFormatException.
                    val toneLength = prefs.getString("tone_length", "0")!!.toInt()

                    // The snapshot is taken only when none is pending, so a second alert before
                    // stop cannot save the already boosted values over the originals.
                    if (needsRestore && savedRingerState == null) {
                        val saved = audioManager.ringerMode
                        val musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                        val ringVolume =
                            audioManager.getStreamVolume(AudioManager.STREAM_RING)
                        val notificationManager =
                            getSystemService(
                                Context.NOTIFICATION_SERVICE,
                            ) as NotificationManager
                        // The interruption filter can only be read from Android M on; below that
                        // null is saved.
                        val savedFilter =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                notificationManager.currentInterruptionFilter
                            } else {
                                null
                            }
                        savedRingerState =
                            SoundSettings(saved, musicVolume, ringVolume, savedFilter)
                    }

                    // Flag 0 changes the volume without showing volume UI. Failures are swallowed
                    // so the alert still rings.
                    if (maxVolume) {
                        try {
                            audioManager.setStreamVolume(
                                AudioManager.STREAM_RING,
                                audioManager.getStreamMaxVolume(AudioManager.STREAM_RING),
                                0,
                            )
                            audioManager.setStreamVolume(
                                AudioManager.STREAM_MUSIC,
                                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                                0,
                            )
                            audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
                        } catch (e: Exception) {
                            // Best-effort: don't crash if the device refuses
                        }
                    }

                    // The filter is changed whenever ignore_dnd_mode is set, even if DND is off
                    // right now; it is restored from the snapshot on stop.
                    if (ignoreDnd) {
                        try {
                            val notificationManager =
                                getSystemService(
                                    Context.NOTIFICATION_SERVICE,
                                ) as NotificationManager
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                SystemHelper.setInterruptionFilter(notificationManager)
                            }
                        } catch (e: Exception) {
                            // Best-effort
                        }
                    }

                    // The speech engine starts now so it can be ready when the text is read after
                    // ringing.
                    if (readSmsAllowed) {
                        initSpeech()
                    }

                    // If the given URI cannot be opened, MediaPlayer.create returns null and
                    // reading its duration throws, so both the ringtone and its length fall back
                    // to the raw resource siren2.
                    val ringDurationMillis: Long =
                        try {
                            ringtone = RingtoneManager.getRingtone(this, ringerUri)
                            mediaDurationMillis(ringerUri)
                        } catch (ex: Exception) {
                            ringtone =
                                RingtoneManager.getRingtone(
                                    this,
                                    RawSoundResource.getRawResourceUri(
                                        this,
                                        "siren2",
                                    ),
                                )
                            mediaDurationMillis(
                                RawSoundResource.getRawResourceUri(
                                    this,
                                    "siren2",
                                ),
                            )
                        }

                    // A new handler for each alert; stopRinging has already cleared the previous
                    // one.
                    handler = Handler(Looper.getMainLooper())

                    // With -1 the tone plays once, and after one full duration SoundPlaybackTask
                    // takes over.
                    if (toneLength == -1) {
                        ringtone?.play()
                        handler?.postDelayed({
                            SoundPlaybackTask(readSmsAllowed, text, this, ringDurationMillis).run()
                        }, ringDurationMillis)
                    } else {
                        // Example: tone_length 30 with an 8000 ms ringtone gives 30000 ms, 3 plays
                        // and 6000 ms of rest; a 40000 ms ringtone gives 1 play and no rest. A
                        // tone_length of 0 also gives 1 play.
                        val ringerMillis = TimeUnit.SECONDS.toMillis(toneLength.toLong())
                        // The mutable Ref boxes are handed to RepeatingRingtoneTask, so the
                        // decrement below is the value that task sees.
                        var repeatCount = Ref.IntRef()
                        var restMillis = Ref.LongRef()
                        if (ringDurationMillis >= ringerMillis) {
                            repeatCount.element = 1
                            restMillis.element = 0L
                        } else {
                            repeatCount.element = (ringerMillis / ringDurationMillis).toInt()
                            restMillis.element = (ringerMillis % ringDurationMillis)
                        }

                        val runnableComponent =
                            RepeatingRingtoneTask(
                                repeatCount,
                                this,
                                ringDurationMillis,
                                restMillis,
                                text,
                                readSmsAllowed,
                            )

                        // First repeat after the shorter of one ringtone play and the tone length
                        // (one ringtone play when no tone length is set).
                        val scheduleDelayMillis =
                            minOf(ringDurationMillis, if (ringerMillis == 0L) ringDurationMillis else ringerMillis)
                        // Example: an 8000 ms ringtone with tone_length 30 schedules the first
                        // repeat after 8000 ms.
                        handler?.postDelayed(runnableComponent, scheduleDelayMillis)
                        ringtone?.play()

                        // Counts the play just started, so 3 planned plays leave 2 for the task.
                        repeatCount.element--
                    }
                }
                // Recorded even when doSound was false, so later non-new alerts are still gated
                // against it.
                SoundServiceMode.current = mode
            }

            // Stopping clears the ringtone, pending tasks and speech, then writes the snapshot
            // back: filter first, then ringer mode, then ring and music volume.
            ACTION_STOP_SOUND -> {
                stopRinging()
                speechHelper?.tts?.stop()
                // Restore any state we changed.
                savedRingerState?.let {
                    try {
                        DeviceUtils.restoreNotificationFilter(this, it.notificationFilterMode)
                        val audioManager =
                            getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        audioManager.ringerMode = it.ringerMode
                        audioManager.setStreamVolume(
                            AudioManager.STREAM_RING,
                            it.streamRingVolume,
                            0,
                        )
                        audioManager.setStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            it.streamMusicVolume,
                            0,
                        )
                    } catch (e: Exception) {
                        // Best-effort restore
                    } finally {
                        // Cleared even if the restore throws, so the next alert takes a fresh
                        // snapshot.
                        savedRingerState = null
                    }
                }
                // Mode 0 makes the gate skip any non-new alert; stopSelf leads to onDestroy.
                SoundServiceMode.current = 0
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    /**
     * Not bindable; the service is only started through intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Opens the URI only to read its length in milliseconds and releases the player in every case;
     * any failure propagates to the caller.
     */
    private fun mediaDurationMillis(uri: Uri): Long {
        val player = MediaPlayer.create(this, uri)
        try {
            return player.duration.toLong()
        } finally {
            player?.release()
        }
    }

    /** Stops the speech helper's work and shuts its engine down, before a new one or at destroy. */
    private fun releaseSpeech() {
        speechHelper?.let {
            // Cancels the helper's coroutine work before the engine is shut down.
            it.coroutineScope.cancel(null)
            it.tts?.shutdown()
        }
    }

    /**
     * Builds the speech helper from a context whose configuration lists Czech first and then
     * Slovak on Android N and later, or Czech alone on older versions.
     */
    fun initSpeech() {
        // Speech uses a context configured for Czech (and Slovak) locales.
        val configuration = resources.configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleHelper.prepareLocales()
            configuration.setLocales(
                LocaleHelper.toLocaleList(arrayOf(Locale("cs", "CZ"), Locale("sk", "SK"))),
            )
        } else {
            configuration.locale = Locale("cs", "CZ")
        }
        // The previous helper is released first, so at most one speech engine stays live.
        releaseSpeech()
        val ttsContext = createConfigurationContext(configuration)
        val player = ReadSmsPlayer(ttsContext)
        speechHelper = player
        // Starts the engine with no callback; speakText passes its own callback when the engine is
        // not ready yet.
        player.initTts()
    }

    /**
     * Does nothing when speechEnabled is false or no helper exists, so initSpeech must run first.
     * If the engine is not initialized yet, speech is deferred to the init callback; otherwise it
     * speaks at once.
     */
    fun speakText(
        text: String,
        speechEnabled: Boolean,
        autoSpeakSetting: Boolean,
    ) {
        if (!speechEnabled) return
        val helper = speechHelper ?: return
        helper.pendingText = text
        helper.autoReadEnabled = autoSpeakSetting
        val textToSpeak = helper.pendingText
        if (textToSpeak != null) {
            if (!helper.initialized) {
                helper.initTts { helper.speak(textToSpeak) }
            } else {
                helper.speak(textToSpeak)
            }
        }
    }

    fun stopRinging() {
        // A null token removes every callback, which cancels pending repeats and the hand-over to
        // SoundPlaybackTask.
        handler?.removeCallbacksAndMessages(null)
        ringtone?.let {
            if (it.isPlaying) it.stop()
        }
    }

    // ========================================================================
    // Companion
    // ========================================================================

    companion object {
        /**
         * onStartCommand dispatches on these exact action strings.
         */
        const val ACTION_START_READING = "com.gallevio.firehouse.services.ACTION_START_READING"
        const val ACTION_START_RINGING = "com.gallevio.firehouse.services.ACTION_START_RINGING"
        const val ACTION_STOP_SOUND = "com.gallevio.firehouse.services.ACTION_STOP_SOUND"

        /**
         * lock and launcher refer to the same SoundServiceLauncher instance.
         */
        @JvmField
        val lock = SoundServiceLauncher()

        @JvmField
        val launcher = lock

        /**
         * Delegates to SoundServiceLauncher; requestStartRinging is an alias that takes the same
         * arguments.
         */
        @JvmStatic
        fun startRinging(context: Context, soundUri: Uri, text: String?, readSmsEnabled: Boolean, alertEventType: Int, newAlertUnit: Boolean) =
            SoundServiceLauncher.startRinging(context, soundUri, text, readSmsEnabled, alertEventType, newAlertUnit)

        @JvmStatic
        fun requestStartRinging(context: Context, soundUri: Uri, text: String?, readSmsEnabled: Boolean, alertEventType: Int, newAlertUnit: Boolean) =
            startRinging(context, soundUri, text, readSmsEnabled, alertEventType, newAlertUnit)

        /**
         * Delegates the stop request to SoundServiceLauncher.
         */
        @JvmStatic
        fun stopSound(context: Context) = SoundServiceLauncher.stopSound(context)
    }
}
