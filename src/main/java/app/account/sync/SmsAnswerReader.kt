package app.account.sync

import android.content.SharedPreferences
import com.google.android.gms.internal.measurement.K1_2

/**
 * Reads whether answering an alert by SMS is switched on ("sms_answer" in the default preferences,
 * which the settings store holds as o).
 */
class SmsAnswerReader(
    private val settingsRepository: K1_2,
) {
    fun run(): Boolean = (settingsRepository.o as SharedPreferences).getBoolean("sms_answer", false)
}
