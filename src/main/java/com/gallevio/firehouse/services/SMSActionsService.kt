/*
 * Takes incoming alert SMS messages and the user's replies to them inside a foreground service,
 * and sends a given text to a set of resend numbers. For an incoming SMS, the sender and body from
 * the intent are matched to a profile and passed through LoadSmsCoroutine. When the profile
 * applies its regular expression, the captured groups fill an AlertInfo field by field, and
 * HandleSmsCoroutine then receives the finished record. For an answer, the alert notification is
 * cleared, a reply text is read from preferences and SendAnswersCoroutine sends it. The
 * companion's resendSms calls sendSms for every stored and profile resend number while holding a
 * wake lock.
 */
package com.gallevio.firehouse.services

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.telephony.SmsManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.google.android.gms.internal.measurement.ValuePair
import com.google.firebase.analytics.FirebaseAnalytics
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.gallevio.firehouse.R
import dagger.hilt.android.AndroidEntryPoint
import app.account.sync.MultipartSmsRepository
import app.account.sync.SubscriptionIdLoader
import app.alert2.HandleSmsCoroutine
import app.alert2.HiltIntentService as Hilt_SMSActionsService
import app.alert2.LoadSmsCoroutine
import app.alert2.SendAnswersCoroutine
import app.alert2.UpdateResult as SmsProcessingResult
import app.account.sync.AlertStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import geo.MapCoordinates
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import model.AlertInfo
import app.email.AlertSmsProfileEntity
import notification.NotificationChannelSetup
import app.alerts2.SmsProfileManager
import sim.SimSubscriptionRepository
import util.ServiceChecks

@Instrumented
@AndroidEntryPoint
class SMSActionsService: Hilt_SMSActionsService(), CoroutineScope {
    /**
     * Parent of every coroutine started in this scope; cancelling it in onDestroy cancels all of
     * them together.
     */
    private val job: Job = Job()

    @Inject
    lateinit var mergeRepository: MultipartSmsRepository

    @Inject
    lateinit var smsRepository: AlertStore

    @Inject
    lateinit var settingsRepository: ValuePair

    @Inject
    lateinit var analytics: FirebaseAnalytics

    @Inject
    lateinit var simSubscriptionRepository: SimSubscriptionRepository

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Combining the dispatcher with job means work launched on this scope runs on the IO pool and
     * stops when job is cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher + job

    /**
     * Creates the notification channel on Android O and later, then puts the service in the
     * foreground with a silent, maximum-priority notification before any intent is handled.
     */
    override fun onCreate() {
        super.onCreate()
        val channelId = "Default"
        // Notification channels exist only from API 26, so older versions go straight to building
        // the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelSetup.prepare()
            val channel = NotificationChannelSetup.createDefaultChannel().apply {
                NotificationChannelSetup.configure(this)
            }
            // The manager may be null, so the channel is created with a safe call and applyTo runs
            // only when a manager was obtained.
            val manager = getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(channel)
            if (manager != null) {
                NotificationChannelSetup.applyTo(manager)
            }
        }
        // The builder names channel id Default; on O and later a notification is shown only if a
        // channel with that id exists.
        val notification = NotificationCompat.Builder(applicationContext, channelId).apply {
            setLargeIcon(
                BitmapFactoryInstrumentation.decodeResource(
                    applicationContext.resources,
                    R.mipmap.notification_firebrigade
                )
            )
            setSmallIcon(R.mipmap.notification_firebrigade)
            setWhen(System.currentTimeMillis())
            setPriority(NotificationCompat.PRIORITY_MAX)
            setNotificationSilent()
        }.build()
        // Id 103 identifies this foreground notification; the same id is needed to update or
        // cancel it.
        startForeground(103, notification)
    }

    /**
     * Cancels job first, so coroutines in this scope stop before the base class tears the service
     * down.
     */
    override fun onDestroy() {
        job.cancel(null)
        super.onDestroy()
    }

    /**
     * Dispatches on the intent action; a null intent or an unknown action does nothing. Each
     * branch uses runBlocking, so the method returns only after its coroutines have finished.
     */
    override fun onHandleIntent (intent: Intent?) {
        // When ServiceChecks.canHandleIntent reports false, the intent is dropped without any
        // processing.
        if (!ServiceChecks.canHandleIntent(applicationContext)) return
        intent?.let {
            Log.d("SMSActionService", "onHandleIntent: ${intent.action}")
            when (intent.action) {
                "com.gallevio.firehouse.ACTION_HANDLE_SMS" -> {
                    // Missing extras become empty strings, so profile matching always gets a
                    // non-null body and sender.
                    val msg = intent.getStringExtra("SMS_DATA") ?: ""
                    val add = intent.getStringExtra("PHONE_NUMBER_DATA") ?: ""
                    // A null result means no profile accepts this sender and body, and the message
                    // is ignored entirely.
                    val ai = SmsProfileManager.findMatchingProfile(applicationContext, msg, add)
                    if(ai != null) {
                        // The analytics call is isolated, so a failure there is only reported to
                        // Crashlytics and does not stop the alert from being processed.
                        try {
                            analytics.logEvent("alert_sms_receive", null)
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                        // Blocks this thread until LoadSmsCoroutine finishes. Its result carries
                        // the SMS text and the profile used to parse it.
                        val response = runBlocking(
                            EmptyCoroutineContext,
                            { LoadSmsCoroutine(this@SMSActionsService, msg, add, ai).run() }
                        ) as SmsProcessingResult
                        val sms = response.sms
                        val res = response.profile
                        // Starts empty; the steps below fill in only the fields that the profile
                        // or its pattern supplies.
                        val newAi: AlertInfo = AlertInfo()
                        //Not using regex
                        if (!res.isInternalProfile) {
                            newAi.alertType = 0
                            newAi.text = sms ?: ""
                        } else {
                            // UNIX_LINES makes only \n a line break, and MULTILINE lets ^ and $
                            // match at each line, so patterns can anchor on single lines of a
                            // multi-line SMS.
                            val pattern: Pattern = Pattern.compile(
                                res.regularExpression.regularExpression, Pattern.UNIX_LINES or Pattern.MULTILINE
                            )
                            val matcher = pattern.matcher(sms)
                            val dateString = StringBuilder()
                            // Only the first match is used. If the pattern does not match, every
                            // field keeps its default and the text falls back to the whole SMS
                            // below.
                            if (matcher.find()) {
                                // Group i+1 is interpreted by addresses[i], so addresses needs an
                                // entry for every capture group. A code not handled below, such as
                                // 6, leaves that group unused.
                                for (i in 0 until matcher.groupCount()) {
                                    when (res.regularExpression.addresses[i].toInt()) {
                                        // Codes 1 and 2 are concatenated in group order into one
                                        // string that is later parsed as dd.MM.yyyy HH:mm:ss, so
                                        // the captured pieces together must include the separating
                                        // space.
                                        1, 2 -> {
                                            dateString.append(matcher.group(i+1))
                                        }

                                        3 -> {
                                            // Uppercasing with the default locale lets the checks
                                            // below compare against uppercase keywords only.
                                            // Accented and unaccented spellings are both listed,
                                            // so either form matches.
                                            val alertType = matcher.group(i+1).uppercase(Locale.getDefault())

                                            // The keyword checks run top to bottom and the first
                                            // hit wins, so order matters. A broad substring such
                                            // as "NEHODA", "POMOC" or "ZACHRANA" catches any text
                                            // containing it, before any later check is tried. The
                                            // standby texts name the fire station ("POZARNI
                                            // ZBROJNICI"), so they come ahead of fire's "POZAR". Text
                                            // matching none of them gives 0.
                                            newAi.alertType =
                                                if (alertType == "DN" || alertType.contains(
                                                        "DOPRAVNI NEHODA"
                                                    ) || alertType.contains(
                                                        "DOPRAVNÍ NEHODA"
                                                    ) || alertType.contains(
                                                        "NEHODA"
                                                    )
                                                )
                                                    1
                                                else if (alertType == "TP" || alertType.contains(
                                                        "TECHNICKA POMOC"
                                                    ) || alertType.contains(
                                                        "TECHNICKÁ POMOC"
                                                    ) || alertType.contains(
                                                        "POMOC"
                                                    )
                                                )
                                                    // Because NEHODA is tested earlier, a text
                                                    // containing both NEHODA and POMOC gives 1, not 4.
                                                    4
                                                else if (alertType == "AED" || alertType == "ZOZ" || alertType.contains(
                                                        "ZACHRANA OSOB A ZVIRAT"
                                                    )
                                                    || alertType.contains(
                                                        "ZÁCHRANA OSOB A ZVÍŘAT"
                                                    )
                                                    || alertType.contains("ZACHRANA")
                                                )
                                                    2
                                                else if (alertType.contains(
                                                        "POHOTOVOST JEDNOTKY"
                                                    )
                                                    || alertType.contains(
                                                        "POHOTOVOST NA VLASTNÍ POŽÁRNÍ ZBROJNICI"
                                                    )
                                                    || alertType.contains(
                                                        "POHOTOVOST NA VLASTNI POZARNI ZBROJNICI"
                                                    )
                                                    || alertType.contains(
                                                        "POHOTOVOST NA POZARNI ZBROJNICI"
                                                    )
                                                    || alertType.contains(
                                                        "POHOTOVOST NA POŽÁRNÍ ZBROJNICI"
                                                    )
                                                )
                                                    5
                                                else if (alertType == "P" || alertType.contains(
                                                        "POZAR"
                                                    ) || alertType.contains("POŽÁR")
                                                )
                                                    3
                                                else if (alertType.contains(
                                                        "UNIK NEBEZPECNYCH LATEK"
                                                    ) || alertType.contains("UNÍK NEBEZPEČNÝCH LÁTEK")
                                                )
                                                    6
                                                else if (alertType.contains(
                                                        "UDÁLOST NA OBJEKT"
                                                    ) || alertType.contains(
                                                        "UDALOST NA OBJEKT"
                                                    )
                                                )
                                                    9
                                                else if (alertType == "MU" || alertType.contains(
                                                        "MIMORADNA UDALOST"
                                                    ) || alertType.contains("MIMOŘÁDNÁ UDÁLOST")
                                                )
                                                    8
                                                else if (alertType.contains(
                                                        "OSTATNÍ"
                                                    ) || alertType.contains(
                                                        "OSTATNI"
                                                    )
                                                    || alertType.contains("JINÉ") || alertType.contains(
                                                        "JINE"
                                                    )
                                                )
                                                    7
                                                else if (alertType.contains("FORMÁLNĚ ZALOŽENÁ UDÁLOST") || alertType.contains(
                                                        "FORMALNE ZALOZENA UDALOST"
                                                    )
                                                )
                                                    10
                                                else
                                                    0

                                        }

                                        4 -> {
                                            // An unmatched optional group gives null, which is
                                            // kept as an empty description.
                                            var description = matcher.group(i+1) ?: ""

                                            // Known abbreviations are compared through their
                                            // uppercase form and replaced by full wording. Any
                                            // other value is stored exactly as captured, in its
                                            // original case.
                                            description = when (description.uppercase(Locale.getDefault())) {
                                                "VYPR" -> "Vyprošťění osob"
                                                "ZRANENI" -> "Zranění"
                                                "UKLID" -> "Úklid vozovky"
                                                "Z VYSKY" -> "Záchrana z výšky"
                                                "CERPANI VODY" -> "Čerpání vody"

                                                else -> description
                                            }

                                            newAi.description = description
                                        }

                                        5 -> {
                                            newAi.title = matcher.group(i+1)
                                        }

                                        // Setting a non-empty text here prevents the fallback to
                                        // the full SMS further down.
                                        7 -> {
                                            newAi.text = matcher.group(i+1)
                                        }

                                        8 -> {
                                            newAi.address = matcher.group(i+1)
                                        }

                                        // A value that does not parse as a double is ignored and
                                        // latitude keeps its previous value. A later code-11 group
                                        // can still overwrite it.
                                        9 -> {
                                            try {
                                                newAi.latitude = matcher.group(i+1).toDouble()
                                            } catch (e: Exception) {
                                            }
                                        }

                                        10 -> {
                                            try {
                                                // A longitude that fails to parse is skipped, just
                                                // like the latitude case above.
                                                newAi.longitude = matcher.group(i+1).toDouble()
                                            } catch (e: Exception) {
                                            }
                                        }

                                        11 -> {
                                            // Map coordinates given as a bounding box; its centre is used
                                            try {
                                                // Surrounding square brackets are removed before
                                                // validation, so the box is accepted with or without
                                                // them.
                                                var mapxx = matcher.group(i+1)
                                                if (mapxx.startsWith("[") && mapxx.endsWith("]")) {
                                                    mapxx = mapxx.substring(1, mapxx.length - 1)
                                                }
                                                if (MapCoordinates.isValid(mapxx)) {
                                                    // The centre is the mean of the two corners; for
                                                    // example, lat1 50.0 and lat2 50.2 give a latitude
                                                    // of 50.1.
                                                    val prjcll = MapCoordinates.parse(mapxx)
                                                    newAi.latitude = (prjcll.lat1 + prjcll.lat2) / 2
                                                    newAi.longitude = (prjcll.lon1 + prjcll.lon2) / 2
                                                }
                                            } catch (_: Exception) {
                                            }


                                        }
                                    }
                                }
                                // No date is set when neither a code-1 nor a code-2 group was
                                // captured.
                                if (dateString.toString().isNotEmpty()) {
                                    // SimpleDateFormat is lenient by default. A string that still
                                    // cannot be parsed leaves date unset, because the exception is
                                    // swallowed.
                                    val dateFormat: DateFormat = SimpleDateFormat(
                                        "dd.MM.yyyy HH:mm:ss"
                                    )
                                    try {
                                        val date: Date =
                                            dateFormat.parse(dateString.toString()) as Date
                                        newAi.date = date
                                    } catch (_: Exception) {
                                    }
                                }
                                // This fallback applies only in the pattern branch: if no code-7
                                // group supplied text, the whole SMS becomes the alert text.
                                if (newAi.text.isEmpty()) {
                                    newAi.text = sms.toString()
                                }
                            }
                        }
                        // These fields are set on both branches: the SMS from the load result, the
                        // sender from the intent, and the profile id, with -10000 stored as null.
                        newAi.sms = response.sms
                        newAi.phoneNumber = add
                        newAi.profileId = if (response.profile.profileId == -10000L) null else response.profile.profileId
                        // ops starts as the alert text. It becomes the title when the alert type
                        // is non-zero and a title exists, and otherwise becomes a non-empty
                        // description. For example, type 3 with title X gives X, and type 0 with
                        // description Y gives Y.
                        val ops = Ref.ObjectRef<String>()
                        ops.element = newAi.text
                        if (newAi.alertType != 0 && newAi.title.isNotEmpty()) {
                            ops.element = newAi.title
                        } else if (newAi.description.isNotEmpty()) {
                            ops.element = newAi.description
                        }
                        // Blocks until HandleSmsCoroutine has processed the finished AlertInfo
                        // together with the load result, ops and the raw message.
                        runBlocking(
                            block = { HandleSmsCoroutine(this@SMSActionsService, newAi, response, ops, msg).run() }
                        )

                    }
                }

                "com.gallevio.firehouse.ACTION_HANDLE_SMS_ANSWER" -> {
                    // Missing extras default to -1, false and -1, so an intent without an answer
                    // value counts as a negative answer.
                    val id = intent.getLongExtra("alert_sms_id", -1)
                    val isAnswerPositive = intent.getBooleanExtra("answer_value", false)
                    val notificationID = intent.getIntExtra("notification_id", -1)

                    // The broadcast is sent before any other step, whether or not the reply is
                    // sent later.
                    sendBroadcast(Intent("com.gallevio.firehouse.ACTION_ANSWER_SEND"))

                    // A value of -1 means no notification id was passed, so nothing is cancelled.
                    if(notificationID != -1) {
                        NotificationManagerCompat.from(applicationContext).cancel(notificationID)
                    }

                    // The reply text comes from default preferences, falling back to the string
                    // resources when no value has been stored.
                    val answerText =
                        if (isAnswerPositive) (PreferenceManager.getDefaultSharedPreferences(applicationContext)).getString(
                            "sms_answer_positive",
                            applicationContext.getString(R.string.sms_answer_positive)
                        )
                        else (PreferenceManager.getDefaultSharedPreferences(applicationContext)).getString(
                            "sms_answer_negative",
                            applicationContext.getString(R.string.sms_answer_negative)
                        )
                    // Defaults to false when unset, and is passed on to SendAnswersCoroutine.
                    val answerReceiverAsSender = (PreferenceManager.getDefaultSharedPreferences(applicationContext)).getBoolean("sms_answer_same_telephone", false)
                    // A negative answer also sends SoundService a stop-sound action, started
                    // through startForegroundService.
                    if(!isAnswerPositive) {
                        val myIntent = Intent(applicationContext, SoundService::class.java).setAction("com.gallevio.firehouse.services.ACTION_STOP_SOUND")
                        ContextCompat.startForegroundService(applicationContext,myIntent)
                    }

                    // Blocks until SendAnswersCoroutine finishes sending the chosen reply for the
                    // alert id.
                    runBlocking(
                        block = { SendAnswersCoroutine(
                            id,
                            this@SMSActionsService,
                            isAnswerPositive ,
                            answerReceiverAsSender,
                            answerText!!
                        ).run() }
                    )
                }

                else -> {
                }
            }
        }
    }



    /**
     * Sends one text to one number through the given SIM subscription, split into as many parts as
     * divideMessage needs. No sent or delivery intents are passed, so no result is reported back.
     */
    fun sendSms(
        subId: Int, phoneNumber: String, resendSms: String
    ) {
        val context = applicationContext
        try {
            // API 31 and later get the manager from the system service, API 24 to 30 use the
            // per-subscription factory, and older versions use the default manager and ignore
            // subId.
            val smsManager: SmsManager =
                when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> context.getSystemService(SmsManager::class.java)!!.createForSubscriptionId(
                    subId
                )
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> SmsManager.getSmsManagerForSubscriptionId(
                    subId
                )
                else -> SmsManager.getDefault()
            }
            smsManager.sendMultipartTextMessage(
                phoneNumber,
                null,
                smsManager.divideMessage(resendSms),
                null,
                null
            )
        } catch (_: Exception) {
        }

            // Send errors are swallowed above, so this event is logged even when sending failed.
            try {
                analytics.logEvent("alert_sms_resend", null)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
    }

    companion object {
        /**
         * Sends resendSms first to every number stored in the resend preferences file, then to
         * each of the profile's resend numbers, using one subscription id for all of them.
         */
        @JvmStatic
        suspend fun resendSms(
            q: SMSActionsService,
            context: Context,
            resendSms: String,
            misc: AlertSmsProfileEntity?
        ) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            val wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK, "com.gallevio.firehouse:ResendSMSWakeLock_TAG"
            )
            // The partial wake lock keeps the CPU running while messages are sent. Its 120000 ms
            // timeout frees it even if the release at the end is never reached.
            wakeLock.acquire(2 * 60 * 1000L)
            // subId holds the SharedPreferences file itself. Each stored value, whatever its type,
            // is turned into a recipient number with toString.
            val subId =
                context.getSharedPreferences(
                    "com.gallevio.firehouse_resend_sms_numbers",
                    Context.MODE_PRIVATE
                )
            // The subscription id is loaded once on the IO dispatcher and reused for every
            // message.
            val miscNumberEntry =
                withContext(Dispatchers.IO) { SubscriptionIdLoader(q.simSubscriptionRepository).run() } as Int
            for (entry in subId.all) {
                q.sendSms(
                    miscNumberEntry,
                    entry.value.toString(),
                    resendSms
                )
            }
            // A null profile or an empty list adds no recipients. A number present in both sources
            // receives the text twice.
            val numbers = misc?.profileResendNumbers
            if (numbers != null && numbers.isNotEmpty()) {
                for (miscNumbers in numbers) {
                    q.sendSms(
                        miscNumberEntry,
                        miscNumbers,
                        resendSms
                    )
                }
            }
            // The lock is released only after every send call has returned.
            wakeLock.release()
        }
    }
}
