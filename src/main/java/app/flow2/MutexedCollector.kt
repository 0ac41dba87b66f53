package app.flow2

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

/**
 * Only one invocation sharing the slot runs the collector at a time. A newer call cancels the
 * current holder and waits for it.
 */
internal class MutexedCollector(
    private val transform: (CoroutineScope) -> Any?,
    private val slot: AtomicReference<Waiter?>,
    private val collector: suspend (Any?) -> Any?
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // transform runs before the previous holder is cancelled.
        val waiter = Waiter(scope.coroutineContext.job, transform(scope))
        // cancel the previous holder and wait until it has finished
        slot.getAndSet(waiter)?.let {
            it.job.cancelAndJoin()
        }
        try {
            return collector(waiter.value)
        } finally {
            // release the slot only if it still holds this waiter
            while (!slot.compareAndSet(waiter, null) && slot.get() === waiter) Unit
        }
    }
}
