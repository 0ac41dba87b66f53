package util

import android.content.Context
import navigation.Router

object Converters {
    /** Opens the alert screen on the given alert unit. */
    @JvmStatic
    fun openAlertEvent(context: Context, unitId: Long, openedFromAlert: Boolean) {
        context.startActivity(Router.alertIntent(context, unitId).putExtra("OPENED_FROM_ALERT_DATA", openedFromAlert))
    }
}
