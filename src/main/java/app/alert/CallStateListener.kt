package app.alert

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import app.alerts2.SmsProfileManager
import com.gallevio.firehouse.broadcastreceiver.SMSBroadcastReceiver
import kotlinx.coroutines.launch

/**
 * Listens to the call state once the receiver has seen a ringing phone. A ringing call from a
 * number that an SMS profile lists (or the default numbers) raises a call alert
 * (PhoneCallStopNotifier) in the receiver's scope.
 */
class CallStateListener(
    private val context: Context,
    private val receiver: SMSBroadcastReceiver
) : PhoneStateListener() {
    @Deprecated("PhoneStateListener")
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        if (state != TelephonyManager.CALL_STATE_RINGING || phoneNumber.isNullOrEmpty()) return
        receiver.launch {
            // With an empty text only the numbers decide the match.
            if (SmsProfileManager.findMatchingProfile(context, "", phoneNumber) != null) {
                PhoneCallStopNotifier(receiver, context, phoneNumber)()
            }
        }
    }
}
