/*
 * Handles registration callbacks for the register screen, and caseIndex picks the input type.
 * Index 0 takes a nullable RegisterResponse and any other index takes a Boolean. A result code of
 * 0 posts a high-priority notification that opens an email app, shows a message and finishes the
 * activity. Code 7, any other code and a null response only show a short toast.
 */
package app.ui.handlers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.Toast
import androidx.core.app.NotificationCompat
import app.toast.ToastUtils.makeToast
import com.gallevio.firehouse.R
import com.gallevio.firehouse.VyjezdSMS
import com.gallevio.firehouse.model.network.response.RegisterResponse
import com.gallevio.firehouse.ui.activities.RegisterActivity

/**
 * A plain function type, so an instance can be handed over directly as a callback. caseIndex is
 * fixed at construction and selects the branch in invoke.
 */
class RegisterResultHandler(
    private val activity: RegisterActivity,
    private val caseIndex: Int
) : (Any?) -> Unit {
    /**
     * For any non-zero index, the register button is disabled while the Boolean is true and
     * re-enabled when it is false. A null argument throws at the cast.
     */
    override fun invoke(response: Any?) {
        when (caseIndex) {
            0 -> {
                val registerResponse = response as RegisterResponse?
                when (registerResponse?.responseResult) {
                    0 -> {
                        // Tapping the notification launches an app in the email category through
                        // this main-action intent.
                        val intent = Intent(Intent.ACTION_MAIN)
                        intent.addCategory(Intent.CATEGORY_APP_EMAIL)
                        val context: Context = VyjezdSMS.getAppContext()
                        val title: String = activity.getString(R.string.registration_success_title)
                        val content: String =
                            activity.getString(2131952078)
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching existing
                        // PendingIntent and refreshes it. FLAG_IMMUTABLE keeps the receiving app
                        // from changing the intent.
                        val pendingIntent = PendingIntent.getActivity(
                            context,
                            0,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                        intent.action = "ACTION: " + System.currentTimeMillis()
                        val mBuilder = NotificationCompat.Builder(context, "Important")
                            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.firehouse_notification))
                            .setSmallIcon(R.drawable.firehouse_notification)
                            .setWhen(System.currentTimeMillis())
                            .setContentTitle(title)
                            .setContentText(content)
                            .setPriority(Notification.PRIORITY_MAX)
                            .setAutoCancel(false)
                        mBuilder.setContentIntent(pendingIntent)
                        val mNotificationManager = context
                            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        // Notification channels exist only from API 26. Creating the "Important"
                        // channel again with the same id does not duplicate it, so this runs on
                        // every success before notify.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            mNotificationManager.createNotificationChannel(
                                NotificationChannel(
                                    "Important",
                                    "Important",
                                    NotificationManager.IMPORTANCE_HIGH
                                )
                            )
                        // The notification id is derived from the intent object's hashCode, so
                        // repeated successes normally post separate notifications rather than
                        // replacing one.
                        mNotificationManager.notify(intent.hashCode() % Int.MAX_VALUE, mBuilder.build())
                        activity.showMessage(activity.getString(2131952077))
                        activity.finish()
                    }
                    // Result code 7 is reported with the already-registered string.
                    7 -> {
                        val message: String? = activity.getString(R.string.registration_already_registered)
                        if (message != null)
                            makeToast(activity, message, Toast.LENGTH_SHORT).show()
                        else
                            makeToast(
                                activity,
                                activity.getString(2131951842),
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                    else -> {
                        // Every other result code lands here. A null response also lands here,
                        // because the safe call yields null. All of them are reported as an
                        // authentication failure.
                        val message: String? =
                            activity.getString(R.string.registration_authentication_failed)
                        if (message != null)
                            makeToast(activity, message, Toast.LENGTH_SHORT).show()
                        else
                            makeToast(
                                activity,
                                activity.getString(2131951842),
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                }
            }
            else -> activity.binding.registerButton.isEnabled = !(response as Boolean)
        }
    }
}
