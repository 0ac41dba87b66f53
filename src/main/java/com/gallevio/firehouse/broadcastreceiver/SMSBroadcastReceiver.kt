/*
 * Handles three kinds of broadcast and also serves as an app widget provider. On API 23 and up,
 * every broadcast first re-arms a 30-second inexact alarm aimed at this receiver, continuing the
 * cycle started by the application's onCreate. An incoming SMS has its parts joined and its line
 * breaks turned into spaces, then goes to SMSActionsService. A ringing phone state registers one
 * CallStateListener for the process. A Pushy push is rebuilt into an EmailItem, its delivery delay
 * is logged, and it is handed to AlertHandlingTask on a coroutine in this receiver's IO scope.
 */
package com.gallevio.firehouse.broadcastreceiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.widget.RemoteViews
import app.account.sync.MultipartSmsRepository
import app.network.flow.SystemHelper
import app.alert.AlertHandlingTask
import app.alert.CallStateListener
import app.alerts2.currentDate
import app.boot.BootEntry
import app.device.AppModule
import app.network.NetworkProviders
import dagger.hilt.android.EntryPointAccessors
import app.data.EmailRepository
import app.data.logDeliveryDelay
import app.email.Email
import app.email.EmailItem
import com.google.android.gms.internal.measurement.ValuePair
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.gallevio.firehouse.R
import com.gallevio.firehouse.services.SMSActionsService
import com.gallevio.firehouse.ui.activities.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SMSBroadcastReceiver : AppWidgetProvider(), CoroutineScope {

    @Inject
    lateinit var mergeRepository: MultipartSmsRepository

    @Inject
    lateinit var emailRepository: EmailRepository

    @Inject
    lateinit var settingsRepository: ValuePair

    @Inject
    lateinit var analytics: FirebaseAnalytics

    @Inject
    lateinit var gson: Gson

    /**
     * Parent job for coroutines launched by this receiver instance; it is combined with the IO
     * dispatcher in coroutineContext.
     */
    private val job = Job()
    private val dispatcher = Dispatchers.IO

    override fun onReceive(context: Context, intent: Intent) {
        // Nothing generates an injector for this receiver: it takes the parts Hilt would inject
        // from the app's module, once.
        if (!::mergeRepository.isInitialized) {
            // The isInitialized check on mergeRepository alone guards all five assignments below,
            // so they are filled together on the first broadcast this instance gets.
            val module = EntryPointAccessors.fromApplication(context.applicationContext, BootEntry::class.java) as AppModule
            mergeRepository = module.createLocalStore()
            emailRepository = module.createRepository()
            settingsRepository = module.createAnswerPreferences()
            analytics = module.provideAnalytics()
            gson = NetworkProviders.provideGson(module.config)
        }
        // AppWidgetProvider's onReceive dispatches widget actions to onUpdate, onDeleted and the
        // other overrides below; the SMS, phone and Pushy actions fall through to the when block.
        super.onReceive(context, intent)

        // Schedule this receiver to run again in 30 seconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // This runs before the action switch, so the alarm is re-armed for every broadcast,
            // widget ones included, not just those handled below.
            SystemHelper.setInexactAlarm(alarmManager,
                System.currentTimeMillis() + 30000,
                PendingIntent.getBroadcast(
                    context,
                    0,
                    Intent(context, SMSBroadcastReceiver::class.java),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }

        when (intent.action) {
            // SMS RECEIVED
            "android.provider.Telephony.SMS_RECEIVED" -> {

                val messages = Telephony.Sms.Intents.getMessagesFromIntent(intent)
                // The null-safe check skips both a null and an empty message array, so a broadcast
                // with no parsed messages is dropped.
                if (messages?.isNotEmpty() == true) {

                    // Initialize vars
                    val sender: String = messages[0].displayOriginatingAddress
                    // A long SMS arrives as several parts. Their bodies are appended in array
                    // order to rebuild one text, and the first part's sender stands for all of
                    // them.
                    val messageText = StringBuilder()

                    // Get body from all SMS
                    for (m in messages) {
                        messageText.append(m.messageBody)
                    }

                    // Replace line breaks in the SMS body with spaces
                    val line = messageText.toString()
                    // Only \n is replaced: "A\nB" becomes "A B", while "A\r\nB" becomes "A\r B"
                    // with the carriage return kept.
                    val pattern = Pattern.compile("\\n")
                    val matcher = pattern.matcher(line)
                    val input = matcher.replaceAll(" ")

                    // Send SMS to the SMSActionsService to process it
                    context.startService(
                        Intent(context, SMSActionsService::class.java)
                            .setAction("com.gallevio.firehouse.ACTION_HANDLE_SMS")
                            .putExtra("SMS_DATA", input)
                            .putExtra("PHONE_NUMBER_DATA", sender)
                    )
                }
            }

            // PHONE STATE RECEIVED
            TelephonyManager.ACTION_PHONE_STATE_CHANGED -> {
                // Only the ringing state is acted on; idle, off-hook and a missing state extra
                // fall through with no effect.
                when (intent.getStringExtra(TelephonyManager.EXTRA_STATE)) {
                    TelephonyManager.EXTRA_STATE_RINGING -> {

                        // initialize var for telephony service
                        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

                        // register listener
                        if (phoneListener == null) {
                            // The listener is kept in the companion, so it lives for the process
                            // and later ringing broadcasts, even to new receiver instances, skip
                            // registration.
                            val listener = CallStateListener(context, this)
                            phoneListener = listener
                            telephony?.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
                        }
                    }
                }
            }

            // PUSHY RECEIVED
            "pushy.me" -> {
                // Extract the payload from the Intent parameter
                val extra = intent.extras
                // A push with no extras at all is ignored.
                if (extra != null) {
                    // Default message (when no text is available)
                    val deftext = intent.getStringExtra("text") ?: context.getString(R.string.squad_alert)
                    val text = extra.getString("text") ?: deftext
                    val email = gson.fromJson(extra.getString("email"), Email::class.java)
                    val id = extra.getInt("type", 0)
                    val data = extra.getString("data")
                    val item = EmailItem(text, email, id, data)

                    val currentDateEpochSeconds = currentDate().time
                    val timeReceivedEpochSeconds = item.email.datetime.time
                    // The difference is divided by 1000 with integer division, so 5,750 becomes 5
                    // and any fraction is dropped.
                    val diffInSeconds: Long = (currentDateEpochSeconds - timeReceivedEpochSeconds) / 1000
                    analytics.logDeliveryDelay("pushy_provider", diffInSeconds)

                    // launch returns at once on the IO dispatcher, so onReceive finishes without
                    // waiting for the alert task.
                    launch { AlertHandlingTask(this@SMSBroadcastReceiver, item, context)() }
                }
            }
        }
    }

    override val coroutineContext: CoroutineContext
        get() = dispatcher + job

    companion object {
        /**
         * Static for the process, and shared by every receiver instance the system creates.
         */
        private var phoneListener: CallStateListener? = null
    }

    /**
     * This and the following widget callbacks only delegate to AppWidgetProvider and add no
     * behaviour of their own.
     */
    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    override fun onRestored(context: Context, oldWidgetIds: IntArray, newWidgetIds: IntArray) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {

        for (i in appWidgetIds.indices) {
            val widgetId = appWidgetIds[i]
            val views = RemoteViews(context.packageName, R.layout.widget_layout)

            // Launch splash activity when tap on the widget
            val appIntent = Intent(context, SplashActivity::class.java)
            // Every widget gets the same intent and request code 0, so they all share one
            // PendingIntent that opens the splash screen.
            val pending = PendingIntent.getActivity(context, 0, appIntent, PendingIntent.FLAG_IMMUTABLE)
            views.setOnClickPendingIntent(R.id.ivLogo, pending)

            appWidgetManager.updateAppWidget(widgetId, views)
        }
    }
}
