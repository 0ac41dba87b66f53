package app.account.sync

import android.telephony.SubscriptionManager
import sim.SimSubscriptionRepository

/**
 * Loads the subscription id that SMS are sent through: the SIM chosen on the SIM list
 * ([SubscriptionIdWriter]), else the system's default SMS subscription.
 */
class SubscriptionIdLoader(
    private val repository: SimSubscriptionRepository,
) {
    fun run(): Int {
        val stored = repository.preferences.getInt(KEY, SubscriptionManager.INVALID_SUBSCRIPTION_ID)
        return if (stored != SubscriptionManager.INVALID_SUBSCRIPTION_ID) stored
        else SubscriptionManager.getDefaultSmsSubscriptionId()
    }

    companion object {
        /** The default preferences' key of the chosen subscription (the settings entry's key). */
        const val KEY = "sim_card"
    }
}
