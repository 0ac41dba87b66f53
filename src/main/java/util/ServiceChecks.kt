package util

import android.content.Context
import androidx.preference.PreferenceManager

object ServiceChecks {
    /**
     * The alert service handles intents only once the onboarding (permissions and provider choice)
     * has been finished.
     */
    @JvmStatic
    fun canHandleIntent(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean("onboarding_finish", false)
}
