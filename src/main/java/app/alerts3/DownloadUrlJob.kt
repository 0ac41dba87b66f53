package app.alerts3

import app.collect.ViewModelCollector
import app.repository.DownloadUpdateTask

class DownloadUrlJob(
    val viewModel: SessionViewModel,
    completion: A7.d_2?
) : C7.i_2(2, completion), I7.e_2 {

    var label = 0

    override fun j(o: Any?, o1: Any?): Any? {
        val scope = o as T7.x_2
        return (m(o1 as A7.d_2, scope) as DownloadUrlJob).q(w7.p_2.a)
    }

    override fun m(completion: A7.d_2?, value: Any?): A7.d_2 {
        return DownloadUrlJob(viewModel, completion)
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
            val url = (viewModel.config.source as p6.b_2).d("apk_download_url")
            val repository = viewModel.updateRepository
            val task = DownloadUpdateTask(repository, url, null)
            // A new flow and collector are built on each fresh run, and nothing is kept from an
            // earlier run.
            val flow: W7.j = W7.L_2.i(W7.G_2(task), T7.G_2.b)
            val wrapped: W7.j = if (flow !is W7.d_2) W7.f_2(flow) else flow
            val collector = ViewModelCollector(viewModel, 6)
            // Set before collecting, so a resumed run returns unit once collection ends and never
            // builds the flow again.
            label = 1
            if (wrapped.b(collector, this) === suspended) {
                return suspended
            }
        }
        return w7.p_2.a
    }
}
