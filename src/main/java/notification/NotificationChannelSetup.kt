package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The "Default" notification channel, used by the services' own notifications and by push notices.
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannelSetup {
    private const val CHANNEL_ID = "Default"

    /** Called before the channel is built; the platform needs nothing prepared. */
    @JvmStatic
    fun prepare() {
    }

    @JvmStatic
    fun createDefaultChannel(): NotificationChannel =
        NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH)

    @JvmStatic
    fun configure(channel: NotificationChannel) {
        channel.description = CHANNEL_ID
    }

    /** Called once the channel is created; nothing more is set on the manager. */
    @JvmStatic
    fun applyTo(manager: NotificationManager) {
    }
}
