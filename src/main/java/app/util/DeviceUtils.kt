package app.util

import android.app.NotificationManager
import android.content.Context
import android.os.Build

object DeviceUtils {
    /** Do-Not-Disturb is on when the interruption filter lets less than everything through. */
    @JvmStatic
    fun isDndActive(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val filter = manager.currentInterruptionFilter
        return filter != NotificationManager.INTERRUPTION_FILTER_ALL &&
            filter != NotificationManager.INTERRUPTION_FILTER_UNKNOWN
    }

    /** Puts back the interruption filter saved before ringing; a null filter (before API 23) is left alone. */
    @JvmStatic
    fun restoreNotificationFilter(context: Context, savedFilter: Int?) {
        if (savedFilter == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.setInterruptionFilter(savedFilter)
    }
}
