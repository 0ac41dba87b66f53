package app.alerts3

import androidx.lifecycle.viewModelScope
import app.presentation.SuccessResult
import kotlinx.coroutines.launch

internal suspend fun LocationTrackCoroutine(viewModel: AlertViewModel2) {
    // A missing location, alert or smsId returns before anything is launched, logged or posted.
    val location = viewModel.distanceCalculator.fetchLocation() ?: return
    
    val currentAlert = viewModel.alert ?: return
    
    val smsId = currentAlert.smsId ?: return
    
    // The update runs in viewModelScope and is not awaited.
    viewModel.viewModelScope.launch {
        UpdateLocationTask(viewModel, smsId, location)
    }
    
    // Analytics errors are reported and swallowed, so the state still posts.
    try {
        viewModel.firebaseAnalytics.a(null, "location_tracked")
    } catch (e: Exception) {
        v5.b_2.a().b(e)
    }
    
    viewModel.stateLiveData.value = SuccessResult(R.string.unset_alias_name)
}
