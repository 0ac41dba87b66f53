/*
 * Handles an alert that arrives as an email item: it resolves the item into an alert unit through
 * the receiver's merge repository, posts a notification for that unit, starts the ringing sound,
 * wakes the screen if it is off, opens the alert event and broadcasts the unit id. The receiver
 * supplies every repository used, and each later step reads the same resolve result.
 */
package app.alert

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import app.alerts2.showSoundAlertNotification
import app.email.EmailItem
import com.gallevio.firehouse.R
import com.gallevio.firehouse.broadcastreceiver.SMSBroadcastReceiver
import com.gallevio.firehouse.services.SoundService
import androidx.core.content.ContextCompat
import settings.AppSettings
import util.Converters

class AlertHandlingTask(
    private val receiver: SMSBroadcastReceiver,
    private val params: EmailItem,
    private val context: Context
) {
    suspend operator fun invoke() {
        val result = receiver.mergeRepository.resolveAddress(params)
        val unitId = result.insertedUnit.emailId
        // Stays null when the resolved unit has no email id, so the ringer then gets no trigger
        // text.
        val as_trigger = unitId?.let {
            receiver.emailRepository.getEmailText(it)
        }
        showSoundAlertNotification(
            context,
            result.insertedUnit.unitId,
            context.getString(R.string.squad_alert),
            params.typeDescription,
            params.type
        )
        SoundService.startRinging(
            context,
            Uri.parse(AppSettings.getRingtone(context)),
            as_trigger,
            receiver.settingsRepository.isRingerEnabled(),
            1,
            result.isNewAlertUnit
        )
        val powerManager = ContextCompat.getSystemService(context, PowerManager::class.java)
        // Wake locks are taken only while the screen is not interactive; each has a 10000 ms
        // timeout, so it releases itself after ten seconds without any explicit release call.
        if (powerManager != null && !powerManager.isInteractive) {
            powerManager.newWakeLock(
                PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.FULL_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE,
                "com.gallevio.firehouse:AlertScreenWakeLock_TAG"
            ).acquire(10000L)
            powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "com.gallevio.firehouse:AlertCpuWakeLock_TAG"
            ).acquire(10000L)
        }
        Converters.openAlertEvent(context, result.insertedUnit.unitId, true)
        Intent("com.gallevio.firehouse.EMAIL_ALERT_NOTIFICATION_ACTION").apply {
            putExtra("UNIT_ID_DATA", result.insertedUnit.unitId)
            context.sendBroadcast(this)
        }
    }
}
