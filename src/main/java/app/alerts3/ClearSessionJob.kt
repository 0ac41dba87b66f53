package app.alerts3

class ClearSessionJob(
    val viewModel: SessionViewModel,
    completion: A7.d_2?
) : C7.i_2(2, completion), I7.e_2 {

    var label = 0

    override fun j(o: Any?, o1: Any?): Any? {
        val scope = o as T7.x_2
        return (m(o1 as A7.d_2, scope) as ClearSessionJob).q(w7.p_2.a)
    }

    override fun m(completion: A7.d_2?, value: Any?): A7.d_2 {
        return ClearSessionJob(viewModel, completion)
    }

    override fun q(result: Any?): Any? {
        val suspended = B7.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            L7.a_2.R(result)
        } else {
            L7.a_2.R(result)
            val job = viewModel.job
            // With no job the wait is skipped and label stays 0. Either way the field is reset
            // below.
            if (job != null) {
                label = 1
                if (T7.y_2.g(job, this) === suspended) {
                    return suspended
                }
            }
        }
        // Reached only after any existing job's wait returns, so the field is never cleared while
        // that wait is pending.
        viewModel.job = null
        return w7.p_2.a
    }
}
