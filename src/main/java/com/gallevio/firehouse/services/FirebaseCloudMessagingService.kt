/*
 * Turns incoming push messages into user notifications, reading the title and text from the data
 * payload first and falling back to the notification payload. An "action" key picks the path:
 * update_app opens this package's VIEW handler, email_alert parses an Email with Gson, logs the
 * delivery delay and runs EmailAlertHandler, and group_invite posts its own notification carrying
 * the invite token. Every other action, and a message with no action, becomes a plain notification
 * through showNotification that opens SplashActivity. Channel setup runs before each notify on API
 * 26+, and onNewToken blocks while MessagingContinuation runs.
 */
package com.gallevio.firehouse.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.android.gms.internal.measurement.ValuePair
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.gallevio.firehouse.R
import com.gallevio.firehouse.ui.activities.SplashActivity
import app.account.AccountStore
import app.data.EmailRepository
import app.data.logDeliveryDelay
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.email.Email
import app.email.EmailItem
import javax.inject.Inject
import kotlin.random.Random
import app.alert2.EmailAlertHandler
import app.alert2.HiltMessagingService
import app.alert2.MessagingContinuation
import notification.NotificationChannelSetup as NotificationChannels
import app.account.sync.MultipartSmsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import app.alerts2.currentDate

@Instrumented
class FirebaseCloudMessagingService : HiltMessagingService() {

    @Inject
    lateinit var analytics: FirebaseAnalytics

    @Inject
    lateinit var dataRepository: MultipartSmsRepository

    @Inject
    lateinit var config: AccountStore

    @Inject
    lateinit var sharedPrefs: EmailRepository

    @Inject
    lateinit var channelSettings: ValuePair

    @Inject
    lateinit var gson: Gson

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // A data "title" wins over the notification title, so data {} plus a notification title
        // "Drill" gives "Drill", and neither gives "".
        val title = data["title"] ?: message.notification?.title ?: ""
        val text = data["text"] ?: message.notification?.body ?: ""
        // Set as soon as an action key exists, so the fallback at the end does not post a second
        // notification.
        var hasInternalCommand = false
        data["action"]?.let { command ->
            hasInternalCommand = true
            val intent: Intent
            when (command) {
                "update_app" -> {
                    // This is an implicit VIEW intent limited to this package; it clears the task,
                    // and the extra marks it for the receiving activity.
                    intent = Intent(Intent.ACTION_VIEW)
                    intent.setPackage(packageName)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("DATA_UPDATE_APP", true)
                    showNotification(title, text, intent)
                }
                "info_message" -> {
                    intent = Intent(this, SplashActivity::class.java)
                    showNotification(title, text, intent)
                }

                //Messaging services
                "email_alert" -> {
                    // The type is parsed with toInt, so a non-numeric value throws
                    // NumberFormatException out of onMessageReceived, while a missing type passes
                    // null.
                    val emailItem = EmailItem(data["text"] ?: text,
                            gson.fromJson(data["email"], Email::class.java),
                            data["type"]?.toInt(),
                            data["data"])

                    // The delay is reported in whole seconds by integer division. For example, an
                    // email dated 12:00:00.000 that arrives at 12:00:04.750 gives 4750 / 1000 = 4.
                    analytics.logDeliveryDelay(
                        "firebase_provider",
                        (currentDate().time - emailItem.email.datetime.time) / 1000
                    )
                    // runBlocking holds this callback until the handler finishes.
                    runBlocking { EmailAlertHandler(this@FirebaseCloudMessagingService, emailItem, title, text).handle() }
                }

                //Account management services
                "group_invite" -> {
                    // A failed analytics call is only recorded, so the invite notification is
                    // still posted.
                    try {
                        analytics.logEvent("group_invite_receive", null)
                    } catch (exception: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }

                    // The same random id serves as the PendingIntent request code, the
                    // notification id and an extra, so the launched activity gets the id of the
                    // notification it came from.
                    val notificationId = Random.nextInt()
                    intent = Intent(this, SplashActivity::class.java)
                    intent.putExtra("INVITE_TOKEN", data["token"] ?: "")
                    intent.putExtra("NOTIFICATION_ID", notificationId)
                    val pendingIntent = PendingIntent.getActivity(
                            this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    // Unlike showNotification, this uses the alert icon and default priority and
                    // leaves auto-cancel unset.
                    val builder = NotificationCompat.Builder(this, "Default")
                            .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.drawable.logo))
                            .setSmallIcon(R.drawable.ic_alert_notification)
                            .setWhen(System.currentTimeMillis())
                            .setContentTitle(title)
                            .setContentText(text)
                            .setContentIntent(pendingIntent)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Notification channels exist only from API 26, and re-creating an existing
                    // channel is allowed, so this runs before every notify.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannels.prepare()
                        notificationManager.createNotificationChannel(NotificationChannels.createDefaultChannel())
                    }
                    notificationManager.notify(notificationId, builder.build())
                }
                else -> {
                    // Unknown actions still reach the user as a plain notification.
                    intent = Intent(this, SplashActivity::class.java)
                    showNotification(title, text, intent)
                }
            }
        }

        // Messages without an action are shown as a plain notification
        if (!hasInternalCommand) {
            val intent = Intent(this, SplashActivity::class.java)
            showNotification(title, text, intent)
        }
    }

    override fun onNewToken(newToken: String) {
        // Blocks the token callback while a MessagingContinuation built for this service runs as
        // the coroutine body.
        runBlocking(block = MessagingContinuation(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Posts a maximum-priority notification on the "Default" channel that opens the given intent.
     * Auto-cancel is off, so tapping it does not dismiss it.
     */
    fun showNotification(title: String, text: String, intent: Intent) {
        // A random request code keeps each notification's pending intent, and its extras,
        // separate from those of earlier notifications.
        val pendingIntent = PendingIntent.getActivity(this, Random.nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(this, "Default")
                .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.drawable.logo))
                .setSmallIcon(R.drawable.logo)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(false)
                .setContentIntent(pendingIntent)

        intent.action = "ACTION: ${System.currentTimeMillis()}"
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.prepare()
            notificationManager.createNotificationChannel(NotificationChannels.createDefaultChannel())
        }
        // The id comes from the intent's hash code taken modulo Int.MAX_VALUE, so a hash of
        // Int.MAX_VALUE gives 0, and a notification already showing with the same id is replaced.
        notificationManager.notify(intent.hashCode() % Int.MAX_VALUE, builder.build())
    }
}
