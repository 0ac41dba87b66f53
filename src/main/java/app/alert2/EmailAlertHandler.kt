/*
 * Handles one e-mail alert in a fixed order: resolves the subscription to a unit through the
 * service's data repository, shows the notification and starts ringing for that unit, wakes the
 * device if the screen is off, then broadcasts the unit id.
 */
package app.alert2

import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import androidx.core.content.ContextCompat
import app.alerts2.showSoundAlertNotification
import app.email.EmailItem
import settings.AppSettings
import com.gallevio.firehouse.services.FirebaseCloudMessagingService
import com.gallevio.firehouse.services.SoundService

/**
 * Handles an incoming e-mail alert: resolves the alert unit, shows the alert notification,
 * starts the alert sound, wakes the device and broadcasts the unit id.
 */
class EmailAlertHandler (
    private val service: FirebaseCloudMessagingService,
    private val subscription: EmailItem,
    private val senderName: String,
    private val subject: String
) {
    suspend fun handle() {

        val unit = service.dataRepository.resolveAddress(subscription)

        // With no e-mail id on the unit this stays null, and null is passed on to the ringing
        // request.
        val address = unit.insertedUnit.emailId?.let { service.sharedPrefs.getEmailText(it) }

        showSoundAlertNotification(
            service.applicationContext,
            unit.insertedUnit.unitId,
            senderName,
            subject,
            subscription.type
        )

        SoundService.requestStartRinging(
            service.applicationContext,
            Uri.parse(AppSettings.getRingtone(service.applicationContext)),
            address,
            service.channelSettings.isReadAloudEnabled(),
            1,
            unit.isNewAlertUnit
        )

        // Wake up the screen
        val powerManager = ContextCompat.getSystemService(
            service.applicationContext,
            PowerManager::class.java
        )

        // A null power manager or an already interactive screen skips both wake locks.
        if (powerManager?.isInteractive == false) {
            // Both locks use a 10000 ms timeout, so they end after ten seconds without any release
            // call.
            @Suppress("DEPRECATION")
            powerManager.newWakeLock(
                PowerManager.FULL_WAKE_LOCK or
                        PowerManager.ACQUIRE_CAUSES_WAKEUP or
                        PowerManager.ON_AFTER_RELEASE,
                "com.gallevio.firehouse:AlertScreenWakeLock_TAG"
            ).acquire(
                10000
            )

            // Keeps the CPU running for the same ten seconds.
            powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "com.gallevio.firehouse:AlertCpuWakeLock_TAG"
            ).acquire(
                10000
            )
        }

        // Sent last, after the notification and ringing were requested.
        val broadcast = Intent("com.gallevio.firehouse.EMAIL_ALERT_NOTIFICATION_ACTION")
        broadcast.putExtra("UNIT_ID_DATA", unit.insertedUnit.unitId)
        service.applicationContext.sendBroadcast(broadcast)
    }
}
