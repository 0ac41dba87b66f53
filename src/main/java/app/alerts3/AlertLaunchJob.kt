/*
 * Stores the subscription id through SubscriptionIdWriter on the IO dispatcher. Only after that
 * write returns does it launch SimListLoader in the view model's scope, and invoke does not wait
 * for the loader.
 */
package app.alerts3

import androidx.lifecycle.viewModelScope
import app.account.sync.SubscriptionIdWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlertLaunchJob(
    private val viewModel: StateViewModel,
    private val subscriptionId: Int
) {
    suspend operator fun invoke() {
        val repository = viewModel.repository
        withContext(
            Dispatchers.IO
        ) {
            SubscriptionIdWriter(
                repository,
                subscriptionId
            ).run()
        }
        viewModel.viewModelScope.launch {
            SimListLoader(viewModel, null).invoke(this)
        }
    }
}
