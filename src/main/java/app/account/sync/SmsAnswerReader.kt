package app.account.sync

import android.content.SharedPreferences
import com.google.android.gms.internal.measurement.ValuePair

/**
 * Reads whether answering an alert by SMS is switched on ("sms_answer" in the default preferences,
 * which the settings store holds as first).
 */
class SmsAnswerReader(
    private val settingsRepository: ValuePair,
) {
    fun run(): Boolean = (settingsRepository.first as SharedPreferences).getBoolean("sms_answer", false)
}
