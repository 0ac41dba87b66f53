/*
 * Delegates to the view model's refreshIfStale within the caller's scope.
 */
package app.alerts3

import kotlinx.coroutines.CoroutineScope

class SuggestionsLoader(
    private val viewModel: SessionViewModel
) {
    suspend operator fun invoke(scope : CoroutineScope) {
        viewModel.refreshIfStale(scope)
    }
}
