package app.account.sync

import sim.SimSubscriptionRepository

/** Stores the subscription id chosen on the SIM list; [SubscriptionIdLoader] reads it. */
class SubscriptionIdWriter(
    private val repository: SimSubscriptionRepository,
    private val subscriptionId: Int,
) {
    fun run() {
        repository.preferences.edit().putInt(SubscriptionIdLoader.KEY, subscriptionId).apply()
    }
}
