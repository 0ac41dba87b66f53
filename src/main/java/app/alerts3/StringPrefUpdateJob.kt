package app.alerts3

import app.repository.SaveStringsTask

/**
 * This is a single-argument job, since k takes only the completion. It returns SaveStringsTask's
 * result to its caller instead of the unit value.
 */
class StringPrefUpdateJob(
    val viewModel: AccountViewModel,
    val value: String,
    val tag: String,
    val name: String,
    completion: A7.d_2?
) : C7.i_2(1, completion), I7.c_2 {

    var label = 0

    override fun k(o: Any?): Any? {
        val completion = o as A7.d_2
        return StringPrefUpdateJob(viewModel, value, tag, name, completion).q(w7.p_2.a)
    }

    override fun q(result: Any?): Any? {
        var outcome = result
        val suspended = B7.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            L7.a_2.R(outcome)
        } else {
            L7.a_2.R(outcome)
            label = 1
            val repository = viewModel.userRepository
            outcome = T7.y_2.E(T7.G_2.b, SaveStringsTask(repository, tag, name, value, null), this)
            if (outcome === suspended) {
                return suspended
            }
        }
        return outcome
    }
}
