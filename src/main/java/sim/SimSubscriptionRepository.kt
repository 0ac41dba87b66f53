package sim

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds what the SIM choice needs: the application context (for the subscription list) and the
 * default preferences.
 */
class SimSubscriptionRepository(
    @JvmField val context: Context,
    @JvmField val preferences: SharedPreferences
)
