/*
 * Handles an incoming alert phone call: it logs an analytics event, posts a notification that
 * carries the same stop-sound service intent in both of its pending-intent arguments, records the
 * caller's number through the merge repository, then starts ringing and opens the alert event for
 * the resolved unit. The notification is posted before the call is resolved, so it appears even if
 * resolving later throws.
 */
package app.alert

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import app.alerts2.currentDate
import app.alerts2.showAlertNotificationDefaults
import androidx.core.content.res.ResourcesCompat
import app.email.AlertPhoneCall
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.random.Random
import com.gallevio.firehouse.R
import com.gallevio.firehouse.broadcastreceiver.SMSBroadcastReceiver
import com.gallevio.firehouse.services.SoundService
import settings.AppSettings
import util.Converters

class PhoneCallStopNotifier(
    private val receiver: SMSBroadcastReceiver,
    private val context: Context,
    private val phoneNumber: String
) {
    suspend operator fun invoke() {
        try {
            receiver.analytics.logEvent("alert_phone_call_receive", null)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        val intent = Intent(context, SoundService::class.java).apply {
            action = "com.gallevio.firehouse.services.ACTION_STOP_SOUND"
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls share one PendingIntent,
        // whose extras are replaced each time.
        val pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val applicationContext = context.applicationContext
        val drawable = ResourcesCompat.getDrawable(
            applicationContext.resources,
            R.drawable.ic_stop_alarm_black,
            null
        )!!
        // The drawable is rendered at its intrinsic size into a bitmap so it can be handed on as a
        // bitmap image; the !! above throws if the resource cannot be loaded.
        val createBitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(createBitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        showAlertNotificationDefaults(
            context,
            context.getString(R.string.squad_alert),
            "",
            R.drawable.ic_stop_alarm_black,
            createBitmap,
            null,
            pendingIntent,
            pendingIntent,
            Random.nextInt(),
        )
        val result = receiver.mergeRepository.resolvePhoneEntry(AlertPhoneCall(0L, phoneNumber, currentDate(), false))
        SoundService.startRinging(
            context,
            Uri.parse(AppSettings.getRingtone(context)),
            "",
            false,
            2,
            result.isNewAlertUnit
        )
        Converters.openAlertEvent(
            context,
            result.insertedUnit.unitId,
            true
        )
    }
}
