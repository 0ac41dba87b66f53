/*
 * Loads the profiles through a LoadProfilesTask built on the settings view model's repository and
 * passes the result to viewModel.profiles. q is a state machine on label: 0 starts the task, and 1
 * resumes with the task's result.
 */
package app.alerts3

import app.repository.LoadProfilesTask

class LiveDataUpdateJob(
    val viewModel: SettingsViewModel,
    completion: A7.d_2?
) : C7.i_2(2, completion), I7.e_2 {

    /**
     * Keeps the target between the first entry and the resume, since the resume branch does not
     * read viewModel.profiles again.
     */
    var liveData: androidx.lifecycle.H_2? = null

    var label = 0

    override fun j(o: Any?, o1: Any?): Any? {
        val scope = o as T7.x_2
        return (m(o1 as A7.d_2, scope) as LiveDataUpdateJob).q(w7.p_2.a)
    }

    override fun m(completion: A7.d_2?, value: Any?): A7.d_2 {
        return LiveDataUpdateJob(viewModel, completion)
    }

    override fun q(result: Any?): Any? {
        var outcome = result
        val suspended = B7.a_2.COROUTINE_SUSPENDED
        val target: androidx.lifecycle.H_2
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            target = liveData!!
            L7.a_2.R(outcome)
        } else {
            L7.a_2.R(outcome)
            target = viewModel.profiles
            liveData = target
            label = 1
            val repository = viewModel.repository
            outcome = T7.y_2.E(T7.G_2.b, LoadProfilesTask(null, repository), this)
            // When the task has suspended, the marker goes up unchanged, and q is entered again
            // later with label 1 and the task's result.
            if (outcome === suspended) {
                return suspended
            }
        }
        target.f(outcome)
        return w7.p_2.a
    }
}
