/*
 * Application entry point that, on creation, publishes itself through static companion fields,
 * sets Remote Config defaults, starts Firebase, Crashlytics collection, New Relic and the Pushy
 * push service, and sets toast defaults. On API 23 and up it then arms an inexact alarm that fires
 * SMSBroadcastReceiver about 30 seconds later. That receiver re-arms the same alarm on each
 * broadcast, so this call starts a recurring cycle.
 */
package com.gallevio.firehouse

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import app.device.BaseApplication
import app.network.flow.SystemHelper
import app.toast.ToastUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.newrelic.agent.android.NewRelic
import com.gallevio.firehouse.broadcastreceiver.SMSBroadcastReceiver
import dagger.hilt.android.HiltAndroidApp
import me.pushy.sdk.Pushy

@HiltAndroidApp
class VyjezdSMS : BaseApplication(), DefaultLifecycleObserver {

    override fun onCreate() {
        // Both static references are set before super.onCreate, so they are already readable while
        // the base class's onCreate runs.
        instance = this
        appContext = this
        super<BaseApplication>.onCreate()

        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        FirebaseApp.initializeApp(this)

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // toast defaults
        ToastUtils.typeface = Typeface.DEFAULT
        ToastUtils.allowQueue = false

        // initialize New Relic
        NewRelic.withApplicationToken("YOUR_NEW_RELIC_APP_TOKEN").start(this)

        // start Pushy service
        Pushy.toggleForegroundService(true, this)
        Pushy.setAppId(getString(R.string.pushy_app_id), this)
        Pushy.toggleFCM(true, this)

        if (!Pushy.isConnected()) {
            Pushy.listen(this)
        }

        // Schedule the broadcast receiver to run again in 30 seconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists only from API 23, which matches this version check.
            // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for the same receiver intent
            // and request code 0.
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            SystemHelper.setInexactAlarm(
                alarmManager, System.currentTimeMillis() + 30000,
                PendingIntent.getBroadcast(
                    this,
                    0,
                    Intent(this, SMSBroadcastReceiver::class.java),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
    }

    companion object {
        /**
         * Reading this before onCreate has run throws UninitializedPropertyAccessException, since
         * it is lateinit.
         */
        lateinit var instance: VyjezdSMS

        /**
         * The running application (set in onCreate).
         */
        @JvmStatic
        fun getAppContext(): VyjezdSMS = instance

        /**
         * The same application for the Java readers of the static field (the database migrations).
         */
        @JvmField
        var appContext: VyjezdSMS? = null
    }
}
