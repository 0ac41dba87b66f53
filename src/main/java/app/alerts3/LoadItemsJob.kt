package app.alerts3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The picked contacts' numbers: ClearAlertNumbers submits them on the IO dispatcher, then clears
 * the view model's items.
 */
class LoadItemsJob(
    val items: ArrayList<*>,
    val viewModel: NumberPickerViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dispatcher = Dispatchers.IO
        val task = ClearAlertNumbers(items, viewModel, null)
        // Whatever ClearAlertNumbers yields is dropped, and the job always completes with the unit value.
        withContext(dispatcher, task as suspend CoroutineScope.() -> Any?)
    }
}
