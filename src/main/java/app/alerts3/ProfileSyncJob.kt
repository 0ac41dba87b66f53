/*
 * Inserts the given profile through an InsertProfileTask on the view model's repository and
 * finishes with w7.p_2.a, dropping the task's result. q runs on label: 0 starts the insert, 1
 * resumes after it, and other labels throw.
 */
package app.alerts3

import app.email.AlertSmsProfileEntity
import app.repository.InsertProfileTask

class ProfileSyncJob(
    val viewModel: ProfileViewModel,
    val profile: AlertSmsProfileEntity,
    completion: A7.d_2?
) : C7.i_2(2, completion), I7.e_2 {

    var label = 0

    override fun j(o: Any?, o1: Any?): Any? {
        val scope = o as T7.x_2
        return (m(o1 as A7.d_2, scope) as ProfileSyncJob).q(w7.p_2.a)
    }

    /**
     * Copies carry over viewModel and profile only; value is ignored, so the copy is the same
     * whatever scope j passes.
     */
    override fun m(completion: A7.d_2?, value: Any?): A7.d_2 {
        return ProfileSyncJob(viewModel, profile, completion)
    }

    override fun q(result: Any?): Any? {
        val suspended = B7.a_2.COROUTINE_SUSPENDED
        val unit = w7.p_2.a
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            L7.a_2.R(result)
        } else {
            L7.a_2.R(result)
            label = 1
            val repository = viewModel.repository
            val outcome = T7.y_2.E(T7.G_2.b, InsertProfileTask(repository, profile, null), this)
            if (outcome === suspended) {
                return suspended
            }
        }
        return unit
    }
}
