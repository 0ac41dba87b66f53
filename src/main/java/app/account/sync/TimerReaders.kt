package app.account.sync

import android.content.SharedPreferences
import com.google.android.gms.internal.measurement.ValuePair

/**
 * Whether a timer offset is set in the settings (SP_KEY_TIMER_VALUE holds a value).
 */
fun TimerSetReader(settings: ValuePair): Boolean {
    val value = (settings.first as SharedPreferences).getString("SP_KEY_TIMER_VALUE", null)
    return !value.isNullOrBlank()
}

/**
 * The timer offset of the settings as "m:s" or "m"; "0" when none is set.
 */
fun TimerValueReader(settings: ValuePair): String {
    return (settings.first as SharedPreferences).getString("SP_KEY_TIMER_VALUE", null) ?: "0"
}
