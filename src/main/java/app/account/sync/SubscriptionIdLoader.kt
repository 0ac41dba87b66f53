package app.account.sync

import android.telephony.SubscriptionManager
import sim.SimSubscriptionRepository

/**
 * Loads the subscription id that SMS are sent through: the system's default SMS subscription.
 */
class SubscriptionIdLoader(
    private val repository: SimSubscriptionRepository,
) {
    fun run(): Int = SubscriptionManager.getDefaultSmsSubscriptionId()
}
