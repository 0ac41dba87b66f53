/*
 * Turns an alert SMS into a ringing, spoken alert and a notification. `run` wakes the device if
 * the screen is off, stores the message through the merge repository, and starts ringing with the
 * profile sound and a read-aloud text. It then opens the alert event and builds the large icon
 * from the profile image. Last, it posts the notification with click, stop and optional yes/no
 * actions, and resends the SMS for the profile. It takes the `UpdateResult` built by
 * `LoadSmsCoroutine`, and reads `messageRef.element` only when the notification is built.
 */
package app.alert2

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.PowerManager
import android.util.Log
import androidx.core.content.ContextCompat
import app.account.sync.SmsAnswerReader
import app.alerts2.showAlertNotification
import app.calltype.typeName
import model.AlertInfo
import app.instant.StringUtils
import settings.AppSettings
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.gallevio.firehouse.R
import com.gallevio.firehouse.VyjezdSMS
import com.gallevio.firehouse.services.SMSActionsService
import com.gallevio.firehouse.services.SoundService
import navigation.Router
import util.Converters
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.core.content.res.ResourcesCompat

class HandleSmsCoroutine(
    private val service: SMSActionsService,
    private val call: AlertInfo,
    private val updateResult: UpdateResult,
    private val messageRef: Ref.ObjectRef<String>,
    private val sender: String,
) {
    suspend fun run() {
        val applicationContext = service.applicationContext
        val powerManager = ContextCompat.getSystemService(applicationContext, PowerManager::class.java)

        // Ak je obrazovka vypnutá, na 10 s sa zobudí obrazovka aj CPU
        if (powerManager != null && !powerManager.isInteractive) {
            // Both locks are acquired with a 10 s timeout, so they release themselves;
            // ON_AFTER_RELEASE keeps the screen lit briefly after that.
            val screenWakeLock = powerManager.newWakeLock(
                PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.FULL_WAKE_LOCK or
                        PowerManager.ON_AFTER_RELEASE,
                "com.gallevio.firehouse:AlertScreenWakeLock_TAG"
            )
            screenWakeLock.acquire(10000L)

            val cpuWakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "com.gallevio.firehouse:AlertCpuWakeLock_TAG"
            )
            cpuWakeLock.acquire(10000L)
        }

        val mergeRepository = service.mergeRepository
        // The result supplies both `insertedUnit`, used for the event, the notification and the
        // answer extras, and `isNewAlertUnit`, passed to the ringing.
        val insertResult = mergeRepository.resolveMessage(call.toCall(), updateResult.updateLastSms)
        val smsProfile = updateResult.smsProfile
        // `emptyToNull` turns an empty profile sound into null, so an empty value falls back to
        // the ringtone from `AppSettings` rather than parsing an empty URI.
        val sound = StringUtils.emptyToNull(smsProfile.resolveSoundUri(VyjezdSMS.getAppContext()))
        val soundUri = Uri.parse(sound ?: AppSettings.getRingtone(service.applicationContext))
        val context = service.applicationContext

        // Text na prečítanie: typ, dve časti výzvy a text, oddelené bodkou
        val typePart = if (typeName(call.type).isNotEmpty()) typeName(call.type) + ". " else ""
        val titlePart = if (call.title.isNotEmpty()) call.title.lowercase(Locale.getDefault()) + ". " else ""
        val placePart = if (call.place.isNotEmpty()) call.place.lowercase(Locale.getDefault()) + ". " else ""
        // Only title, place and text are lowercased, and empty parts add nothing. For example,
        // type "Fire", title "House", no place and text "Smoke" give "Fire. house. smoke".
        val speechText = typePart + titlePart + placePart + call.text.lowercase(Locale.getDefault())
        val speechEnabled = service.settingsRepository.isReadAloudEnabled()
        SoundService.startRinging(context, soundUri, speechText, speechEnabled, 0, insertResult.isNewAlertUnit)

        val alertRecord = insertResult.insertedUnit
        Converters.openAlertEvent(service.applicationContext, alertRecord.unitId, true)

        Log.i("SMSActionsService", "handleSMS: ${insertResult.isNewAlertUnit}")
        val typeTitle = typeName(call.type)
        val profileDrawable = StringUtils.emptyToNull(smsProfile.getProfileImage())
        var bitmap: Bitmap? = null
        if (profileDrawable != null) {
            // `getIdentifier` returns 0 when no drawable has this name; the name is then treated
            // as a file name under `filesDir`.
            val resourceId = context.resources.getIdentifier(
                profileDrawable,
                "drawable",
                context.packageName
            )
            if (resourceId > 0) {
                // Ak je resource platný, drawable sa vykreslí do bitmapy
                val drawable = ResourcesCompat.getDrawable(context.resources, resourceId, null)
                // The bitmap takes the drawable's intrinsic size, and the bounds are set to the
                // full canvas so the drawable fills it.
                bitmap = Bitmap.createBitmap(drawable!!.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            } else {
                // For a profile image "chief.png" this gives "<filesDir>/chief.png".
                val imgPath = String.format("%s/%s", context.filesDir, profileDrawable)
                try {
                    val file = File(imgPath)
                    if (file.isFile && file.exists()) {
                        bitmap = BitmapFactoryInstrumentation.decodeFile(imgPath)
                    }
                } catch (e: Exception) {
                    // A missing file or a failed decode leaves `bitmap` null, and the notification
                    // is shown without a large icon.
                    Log.i("FILE_NOT_FOUND", "queryImageProfileFromDB: " + e.message)
                    bitmap = null
                }

            }
        }


        // 1. Click Action
        val intent = Router.alertIntent(service.applicationContext, alertRecord.unitId)

        // With the fixed request code 0 and FLAG_UPDATE_CURRENT, a matching pending intent from an
        // earlier alert is reused and given this intent's extras.
        val clickPendingIntent = PendingIntent.getActivity(service.applicationContext, 0,intent,PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // 2. Stop Action
        val stopIntent = Intent(service.applicationContext, SoundService::class.java)
        stopIntent.action = "com.gallevio.firehouse.services.ACTION_STOP_SOUND"
        // Request code 1 keeps this pending intent apart from the click one; it targets
        // `SoundService` with the stop action.
        val stopPendingIntent = PendingIntent.getService(service.applicationContext, 1,stopIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // The random id is used both as the notification id and as the request code of the yes
        // answer, and it is sent in the answer extras.
        val newNotificationId = Random.nextInt()

        // 3. Odpoveď "Áno"
        val yesIntent = Intent(service.applicationContext, SMSActionsService::class.java)
        yesIntent.action = "com.gallevio.firehouse.ACTION_HANDLE_SMS_ANSWER"
        yesIntent.putExtra("notification_id", newNotificationId)
        yesIntent.putExtra("alert_sms_id", alertRecord.smsId)
        yesIntent.putExtra("answer_value", true)
        // The yes and no intents differ only in extras, which intent matching ignores. The
        // separate request codes, taken from the notification id, stop FLAG_UPDATE_CURRENT from
        // overwriting one with the other or with those of another alert.
        val pendingYesIntent: PendingIntent? = PendingIntent.getService(service.applicationContext, newNotificationId, yesIntent,PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // 4. Odpoveď "Nie"
        val noIntent = Intent(service.applicationContext, SMSActionsService::class.java)
        noIntent.action = "com.gallevio.firehouse.ACTION_HANDLE_SMS_ANSWER"
        noIntent.putExtra("notification_id", newNotificationId)
        noIntent.putExtra("alert_sms_id", alertRecord.smsId)
        noIntent.putExtra("answer_value", false)
        // The "no" code is the id plus 1. Int overflow wraps, so an id of Int.MAX_VALUE gives
        // Int.MIN_VALUE, which still differs from the "yes" code.
        val pendingNoIntent = PendingIntent.getService(service.applicationContext, newNotificationId + 1, noIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // The yes and no buttons are attached only when `SmsAnswerReader` returns true on the IO
        // dispatcher. The compact action always gets the "no" intent.
        showAlertNotification(
            context = service.applicationContext,
            type = typeTitle,
            message = messageRef.element,
            smallIcon = R.drawable.ic_stat_firehouse_ntf,
            largeIconBitmap = bitmap,
            clickIntent = clickPendingIntent,
            skipPendingIntent = stopPendingIntent,
            yesPendingIntent = if (withContext(Dispatchers.IO) { SmsAnswerReader(service.settingsRepository).run() })
                pendingYesIntent else null,
            noPendingIntent = if (withContext(Dispatchers.IO) { SmsAnswerReader(service.settingsRepository).run() })
                pendingNoIntent else null,
            compactPendingIntent = pendingNoIntent,
            notificationId = newNotificationId
        )


        Log.d("TYPE", call.type.toString())

        // Missing coordinates are logged as empty strings.
        val latitude = call.latitude ?: ""
        val longitude = call.longitude ?: ""
        Log.d("LOCAL_GPS", "$latitude|$longitude")
        // Runs after the notification is posted, using the original sender and the chosen profile.
        SMSActionsService.resendSms(service, service.applicationContext, sender, smsProfile)
    }

}
