package app.alerts3

/**
 * Clears pendingReset before any check, so it stays false even when the repository is stale.
 */
internal suspend fun StateRefreshCoroutine(viewModel: AlertViewModel2) {
    viewModel.pendingReset = false
    
    val repository = viewModel.repository
    val isStale = repository.isStale()
    
    // A stale repository sets flagged; a fresh one leaves its earlier value.
    if (isStale) {
        viewModel.flagged = true
    }
    
    val uiState = viewModel.buildUiState()
    viewModel.postState(uiState)
}
