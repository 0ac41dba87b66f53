package app.alert

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.preference.PreferenceManager
import com.gallevio.firehouse.broadcastreceiver.SMSBroadcastReceiver
import kotlinx.coroutines.launch
import settings.AppSettings

/**
 * Listens to the call state once the receiver has seen a ringing phone. A ringing call from a
 * number on the alert-callers list (IncomingAlertPhoneNumbersActivity, "alert_phone_numbers")
 * raises a call alert (PhoneCallStopNotifier) in the receiver's scope.
 */
class CallStateListener(
    private val context: Context,
    private val receiver: SMSBroadcastReceiver
) : PhoneStateListener() {
    @Deprecated("PhoneStateListener")
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        if (state != TelephonyManager.CALL_STATE_RINGING || phoneNumber.isNullOrEmpty()) return
        receiver.launch {
            val alertNumbers = PreferenceManager.getDefaultSharedPreferences(context).getStringSet("alert_phone_numbers", emptySet())!!
            if (alertNumbers.any { AppSettings.isNumberMatch(context, phoneNumber, it) }) {
                PhoneCallStopNotifier(receiver, context, phoneNumber)()
            }
        }
    }
}
