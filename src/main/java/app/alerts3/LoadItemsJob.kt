package app.alerts3

class LoadItemsJob(
    val items: ArrayList<*>,
    val viewModel: ItemsViewModel,
    completion: A7.d_2?
) : C7.i_2(2, completion), I7.e_2 {

    var label = 0

    override fun j(o: Any?, o1: Any?): Any? {
        val scope = o as T7.x_2
        return (m(o1 as A7.d_2, scope) as LoadItemsJob).q(w7.p_2.a)
    }

    override fun m(completion: A7.d_2?, value: Any?): A7.d_2 {
        return LoadItemsJob(items, viewModel, completion)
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
            val dispatcher = T7.G_2.b
            val task = ItemsTask(items, viewModel, null)
            // label moves to 1 before the call, so a resumed run enters the first branch and
            // finishes without starting ItemsTask again.
            label = 1
            if (T7.y_2.E(dispatcher, task, this) === suspended) {
                return suspended
            }
        }
        // Whatever ItemsTask yields is dropped, and the job always completes with the unit value.
        return w7.p_2.a
    }
}
