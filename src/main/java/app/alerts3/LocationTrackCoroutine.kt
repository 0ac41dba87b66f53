/*
 * Reads the current location and, when there is an alert with an SMS id, starts sending that
 * location in the background. It then logs an analytics event and posts a success state.
 */
package app.alerts3

import androidx.lifecycle.viewModelScope
import app.presentation.SuccessResult
import kotlinx.coroutines.launch
import com.gallevio.firehouse.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal suspend fun LocationTrackCoroutine(viewModel: AlertViewModel2) {
    val location = viewModel.distanceCalculator.getCurrentLocation() ?: return
    
    val currentAlert = viewModel.alert ?: return
    
    val smsId = currentAlert.smsId ?: return
    
    // The update is launched but not awaited, so the success state below is posted without waiting
    // for it.
    viewModel.viewModelScope.launch {
        UpdateLocationTask(viewModel, smsId, location)
    }
    
    try {
        viewModel.firebaseAnalytics.logEvent("location_tracked", null)
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
    
    viewModel.stateLiveData.value = SuccessResult(R.string.unset_alias_name)
}
