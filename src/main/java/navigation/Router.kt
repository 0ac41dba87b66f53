package navigation

import android.content.Context
import android.content.Intent

/**
 * Intents to the app's screens. The alert screen is named by its class name, so the alert
 * pipeline needs no compile-time link to the screen.
 */
object Router {
    private const val ALERT_SCREEN = "com.gallevio.firehouse.ui.activities.AlertEventActivity"

    /** The alert screen for one alert unit, opened from an alert (also from outside an activity). */
    @JvmStatic
    fun alertIntent(context: Context, unitId: Long): Intent =
        Intent().setClassName(context, ALERT_SCREEN)
            .putExtra("UNIT_ID_DATA", unitId)
            .putExtra("OPENED_FROM_ALERT_DATA", true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
