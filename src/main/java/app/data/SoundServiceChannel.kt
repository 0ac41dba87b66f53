package app.data

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The notification channel of SoundService's foreground notification (the silent "Default"
 * channel) and a channel group of the same name.
 */
@RequiresApi(Build.VERSION_CODES.O)
object SoundServiceChannel {
    private var group: NotificationChannelGroup? = null

    @JvmStatic
    fun createChannelGroup(): NotificationChannelGroup =
        NotificationChannelGroup("Default", "Default").also { group = it }

    @JvmStatic
    fun createChannel(): NotificationChannel =
        NotificationChannel("Default", "Default", NotificationManager.IMPORTANCE_LOW)

    /** The foreground notification makes no sound of its own; the ringtone is played separately. */
    @JvmStatic
    fun registerChannel(channel: NotificationChannel) {
        channel.setSound(null, null)
    }

    @JvmStatic
    fun configureManager(manager: NotificationManager) {
        group?.let { manager.createNotificationChannelGroup(it) }
    }
}
