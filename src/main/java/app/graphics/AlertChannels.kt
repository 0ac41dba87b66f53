package app.graphics

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The "Alert channel" of the full-screen alert notifications: high importance, so the
 * notification pops up, rings and vibrates.
 */
@RequiresApi(Build.VERSION_CODES.O)
object AlertChannels {
    private const val CHANNEL_ID = "Alert channel"

    /** Called before the channel is built; the manager needs nothing prepared. */
    @JvmStatic
    fun prepare(manager: NotificationManager) {
    }

    @JvmStatic
    fun create(): NotificationChannel =
        NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH)

    @JvmStatic
    fun applyImportance(channel: NotificationChannel) {
        channel.importance = NotificationManager.IMPORTANCE_HIGH
    }

    @JvmStatic
    fun applyDescription(channel: NotificationChannel) {
        channel.description = CHANNEL_ID
    }

    /** Alerts show on the lock screen and vibrate with the pattern set before. */
    @JvmStatic
    fun finish(channel: NotificationChannel) {
        channel.lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC
        channel.enableVibration(true)
    }
}
