package app.alerts2

import android.content.Context
import app.email.AlertSmsProfileGroupEntity
import app.ui.fragment.IndexedProviderLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun syncMessagesCoroutine(context: Context, smsProfileGroup: AlertSmsProfileGroupEntity, action: IndexedProviderLambda) {
    // The group sync finishes on IO before readSmsCoroutine starts on Main.
    withContext(Dispatchers.IO) {
        syncGroupCoroutine(context, smsProfileGroup)
    }
    withContext(Dispatchers.Main) {
        readSmsCoroutine(action)
    }
}
