/*
 * Posts the time elapsed since startTime to the view model's errorLiveData once a second, until
 * the calling scope is cancelled.
 */
package app.alerts3

import app.email.TimerViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

internal suspend fun ElapsedTimerCoroutine(
    scope: CoroutineScope,
    startTime: Long,
    viewModel: AlertViewModel2
) {
    while (true) {
        scope.coroutineContext.ensureActive()
        // For example, a start of 10_000 and a current time of 13_500 give 3_500 ms.
        val elapsed = System.currentTimeMillis() - startTime
        val timeViewState = TimerViewState(elapsed)
        viewModel.errorLiveData.postValue(timeViewState)
        delay(1000L)
    }
}
