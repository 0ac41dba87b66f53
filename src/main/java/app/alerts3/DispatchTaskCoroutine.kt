/*
 * Runs the contacts load job on the IO dispatcher, suspending the caller until the job has
 * finished.
 */
package app.alerts3

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DispatchTaskCoroutine(
    context: Context,
    settingsStore: OnboardingViewModel
) {
    withContext(Dispatchers.IO,
        ContactsLoadJob(context, settingsStore, null) as suspend CoroutineScope.() -> Unit
    )
}
