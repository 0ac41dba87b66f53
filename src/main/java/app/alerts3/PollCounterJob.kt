/*
 * Refreshes the profiles through a RefreshProfilesTask on the provider's ProfileRepository, then
 * writes provider.count() into viewModel.counter. q runs on label: 0 starts the refresh, and 1
 * resumes after it. Both paths reach the count update.
 */
package app.alerts3

import app.data.ProfileRepository
import app.sync.RefreshProfilesTask

class PollCounterJob(
    val viewModel: AlertSettingsViewModel,
    completion: A7.d_2?
) : C7.i_2(2, completion), I7.e_2 {

    var label = 0

    override fun j(o: Any?, o1: Any?): Any? {
        val scope = o as T7.x_2
        return (m(o1 as A7.d_2, scope) as PollCounterJob).q(w7.p_2.a)
    }

    override fun m(completion: A7.d_2?, value: Any?): A7.d_2 {
        return PollCounterJob(viewModel, completion)
    }

    override fun q(result: Any?): Any? {
        val suspended = B7.a_2.COROUTINE_SUSPENDED
        val unit = w7.p_2.a
        val provider = viewModel.provider
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            L7.a_2.R(result)
        } else {
            L7.a_2.R(result)
            label = 1
            val repository = provider.source as ProfileRepository
            val block = RefreshProfilesTask(null, repository)
            // Refresh with a 5 second timeout
            var outcome = T7.y_2.A(T7.v0_2(5000L, this), block)
            // Any outcome that did not suspend is replaced with w7.p_2.a, so the refresh's value
            // never reaches the count step.
            if (outcome !== suspended) {
                outcome = unit
            }
            if (outcome === suspended) {
                return suspended
            }
        }
        // Store the current count in the state flow, retrying if it changed concurrently
        do {
            val counter = viewModel.counter
            var current: Any? = counter.value
            val next = provider.count()
            val nullSymbol = X7.c_2.b
            // A null stored value is swapped for X7.c_2.b before being passed to counter.j. The
            // loop repeats while counter.j returns false, re-reading both the stored value and
            // provider.count() each time.
            if (current == null) {
                current = nullSymbol
            }
        } while (!counter.j(current, next))
        return unit
    }
}
