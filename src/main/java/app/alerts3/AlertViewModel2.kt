/*
 * Keeps the state of one alert screen and posts it to stateLiveData as a MainViewState built by
 * buildUiState. That state covers the unit, its e-mail, SMS and phone call, the candidate places
 * and the chosen one. loadAlert starts observeAlert for a unit. resolveLocation fills suggestions,
 * adds the current position, computes distances, sorts, selects and posts. refreshLocation either
 * delays the place search by a configured offset or starts the elapsed-time job at once. The
 * mutable fields are shared by these coroutines and read back on every buildUiState.
 */
package app.alerts3

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.sync.setAlertLocation as SetAlertLocation
import app.account.sync.TimerSetReader
import app.account.sync.TimerValueReader
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import app.device.LocationProviderChecker
import app.email.AlertEmail
import app.email.AlertPhoneCall
import app.email.AlertSms
import app.email.AlertUnit
import app.email.Coordinates
import app.email.TimerViewState
import app.email.UiEvent
import app.presentation.ActionDialPhoneNumber
import app.presentation.DialPhoneNumberEvent
import app.presentation.LocationItem
import app.presentation.MainViewState
import app.presentation.MinimalLocation
import app.presentation.UiState
import app.presentation.Action
import app.account.AccountStore
import app.account.sync.AlertStore
import app.data.EmailRepository
import app.support.DelegatingAdapter
import ui.layout.ActivityBinding
import com.google.android.gms.internal.measurement.ValuePair
import com.google.firebase.analytics.FirebaseAnalytics
import com.gallevio.firehouse.services.SMSActionsService
import com.gallevio.firehouse.services.SoundService
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlertViewModel2(
        @JvmField val savedState: SavedStateHandle,
        userRepository: AccountStore,
        settingsRepository: ValuePair,
        analytics: FirebaseAnalytics,
        val settings: DelegatingAdapter,
        val preferences: DelegatingAdapter,
        val locationStore: AlertStore,
        val cache: EmailRepository,
        val storage: AlertStore,
        val distanceCalculator: ActivityBinding,
        val timeSource: LocationProviderChecker
): SessionViewModel(
        userRepository,
        settingsRepository,
        analytics) {

    /**
     * A recreated view model restores its unit from saved state. Without a saved id nothing loads
     * until loadAlert is called.
     */
    init {
        val alertUnitId = savedState.get<Long>("KEY_ALERT_UNIT_ID")
        alertUnitId?.let {
            loadAlert(it)
        }
    }

    /**
     * 1_200_000 ms is 20 minutes. An alert with no date counts from epoch 0, so the difference is
     * huge and the result is false.
     */
    fun isRecentAlert(): Boolean {
        val alertDate = alert?.datetime?.time ?: 0
        val now = System.currentTimeMillis()
        val diff = now - alertDate
        return diff < 1_200_000L
    }

    var sourceLabel: String? = null
    @JvmField var alert: AlertUnit? = null
    @JvmField var alertContact: AlertEmail? = null

    @JvmField var currentLocation: AlertSms? = null
    var selectedLocation: AlertPhoneCall? = null

    @JvmField var suggestions: List<LocationItem>? = null

    /**
     * Set to true in loadAlert when switching to another unit, and passed into the state as
     * resetAlert.
     */
    @JvmField var pendingReset = false
    /**
     * Cleared on a unit switch and passed into the state as showLocationButton.
     */
    @JvmField var flagged = false

    var lastQuery: String = ""
    var lastTerm: String = ""

    /**
     * postValue lets any dispatcher publish state, and observers get it on the main thread.
     */
    @JvmField val stateLiveData = MutableLiveData<UiState>()
    @JvmField val errorLiveData = MutableLiveData<TimerViewState>()
    @JvmField val actionEvents = MutableLiveData<Action>()

    // Matches coordinate-like sequences in alert text
    val coordinatesPattern = "(\\b(\\d|N)+(\\d|\u00b0|\\?|\";|\\s?N\\s?|\\s?E\\s?|\u00b4|'|,|\\s?;\\s?|\"|\\s|\\.){6,}(\\s|,)+?(\\d|\u00b0|\\?|\";|\\s?N\\s?|\\s?E\\s?|\u00b4|'|,|\\s?;\\s?|\"|\\s|\\.){6,}\\b)"

    /**
     * Replaced on each immediate refreshLocation after the previous job is cancelled, so one
     * elapsed timer runs at a time.
     */
    var locationJob: Job? = null
    var alertJob: Job? = null

    var repository: CountdownTicker? = null

    /**
     * When the offset timer setting is on, the place search is delayed and no elapsed timer starts
     * here; otherwise the timer starts at once from the alert time.
     */
    suspend fun refreshLocation() {
        val useOffsetTimer = withContext(Dispatchers.IO) { TimerSetReader(settingsRepository) }
        if (useOffsetTimer) {
            scheduleAlert()
        } else {
            // An alert without a date makes the timer count from now.
            val futuredatetime = alert?.datetime?.time ?: System.currentTimeMillis()
            locationJob?.cancel()
            locationJob = viewModelScope.launch(Dispatchers.Default) {
                observeLocation(this, futuredatetime)
            }
        }
    }

    /**
     * Returns null when there is no alert or it has no SMS id. Note that it returns the first raw
     * search match, which may differ from the first entry after sorting by distance.
     */
    suspend fun resolveLocation(plainText: String): Coordinates? {
        val alert = alert
        return if (alert == null || alert.smsId == null) {
            null
        } else {
            val matches = distanceCalculator.search(plainText, 2)
            // Analytics failures are only recorded, so the search still completes.
            try {
                firebaseAnalytics.logEvent("location_found", null)
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
            }
            suggestions = matches

            addCurrentLocationToSuggestions()
            currentLocation?.showNavigationButton = timeSource.hasGpsProvider()
            calculateDistances()
            // With defaultLocation false this stores the nearest suggestion only if no coordinates
            // are known yet.
            suggestions?.firstOrNull()?.location?.let { updateLocation(it, false) }

            Log.d("REMOTE_GPS", "${currentLocation?.locationCoordinates?.latitude ?: ""}|${currentLocation?.locationCoordinates ?: ""}")

            postState(buildUiState())
            matches.firstOrNull()?.location
        }
    }

    /**
     * Coordinates are compared by equality, so an equal entry is not added twice. If suggestions
     * is null, mutableList is null and suggestions stays null.
     */
    fun addCurrentLocationToSuggestions() {
        val currentCoordinates = currentLocation?.locationCoordinates ?: return
        val mutableList = suggestions?.toMutableList()
        if (suggestions?.find { it.location == currentCoordinates } == null) {
            mutableList?.add(
                    MinimalLocation(
                            currentCoordinates,
                            null,
                            null,
                            null,
                            false
                    )
            )
        }
        suggestions = mutableList
    }

    fun buildUiState(): MainViewState {
        val query = lastQuery
        val term = lastTerm
        val selectedLocation = selectedLocation
        // The newest known source wins: selected place, then SMS, then e-mail, then alert date,
        // else now.
        val lastUpdate = selectedLocation?.datetime ?: currentLocation?.datetime
        ?: alertContact?.datetime ?: alert?.datetime ?: Date()
        val alertContact = alertContact
        val currentLocation = currentLocation
        val resetAlert = pendingReset
        val showLocationButton = flagged
        val show = alertContact != null
        // The three values are of different types, so none collapse in the set. E-mail plus SMS
        // gives 2, which shows the reset button.
        val showResetButton = setOfNotNull(alertContact, currentLocation, selectedLocation).size > 1
        val locations = suggestions ?: emptyList()
        // Splits the SMS text on every separator and drops repeats while keeping first-seen order.
        // For example, "fire:hall.2" gives fire, hall, 2.
        val phrases = currentLocation?.plainText
                ?.split(*separators.toTypedArray())?.toSet()?.toList() ?: emptyList()
        val state = MainViewState(query, term, lastUpdate, alertContact, selectedLocation,
                currentLocation, resetAlert, showLocationButton, show, showResetButton, locations, phrases)
        // Every state build also launches SaveAlertIdJob on the main dispatcher, so calling
        // buildUiState has that side effect.
        viewModelScope.launch(Dispatchers.Main,
            block = SaveAlertIdJob(this, null) as suspend CoroutineScope.() -> Unit
        )
        return state
    }

    /**
     * Nothing changes when there are no suggestions or the device position is unknown.
     */
    suspend fun calculateDistances() {
        val locations = suggestions ?: return
        val currentLocation = distanceCalculator.getCurrentLocation() ?: return
        locations.forEach {
            // Haversine distance in kilometres
            val locationB = it.location
            val lat1 = Math.toRadians(currentLocation.latitude)
            val lon1 = Math.toRadians(currentLocation.longitude)
            val lat2 = Math.toRadians(locationB.latitude)
            val lon2 = Math.toRadians(locationB.longitude)
            // Worked case: a 1° latitude gap at the same longitude gives a ≈ 7.615e-5, atan2 ≈
            // 0.0087266, and 2·6371·0.0087266 ≈ 111.2 km.
            val a = Math.pow(Math.sin((lon2 - lon1) / 2), 2.0) * (Math.cos(lat2) * Math.cos(lat1)) +
                    Math.pow(Math.sin((lat2 - lat1) / 2), 2.0)
            it.distance = 6371 * (Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 2)
        }
        // Sorted nearest first. sortedBy is stable, so equal distances keep their search order.
        suggestions = locations
            .sortedBy { it.distance }
        updateSelection()
        postState(buildUiState())
    }

    /**
     * Clears the first selected entry, then selects the entry whose latitude and longitude equal
     * the current coordinates exactly. If none matches, the first entry, the nearest after
     * sorting, is selected.
     */
    fun updateSelection() {
        val locations = suggestions ?: return
        locations.find { it.selected }?.selected = false
        currentLocation?.locationCoordinates?.let { latLonSelected ->
            locations.find { it.location.latitude == latLonSelected.latitude && it.location.longitude == latLonSelected.longitude }?.selected =
                true
        }
        if (!locations.any { it.selected }) locations.firstOrNull()?.selected = true
    }

    fun dialAlertNumber() {
        // Without a caller number nothing is logged or emitted.
        val phoneNumber = alertContact?.callerNumber ?: return
        try {
            firebaseAnalytics.logEvent("alert_dial_number", null)
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
        actionEvents.postValue(ActionDialPhoneNumber(
                UiEvent(DialPhoneNumberEvent(phoneNumber))
        ))
    }

    /**
     * Reloading the same unit is a no-op, so its observer is not restarted. A different unit
     * cancels the old observer and clears every field before the new one starts.
     */
    fun loadAlert(alertUnitId: Long) {
        val alert = alert
        if (alert != null) {
            if (alert.unitId == alertUnitId) {
                return
            } else {
                alertJob?.cancel()
                this.alert = null
                alertContact = null
                selectedLocation = null
                currentLocation = null
                sourceLabel = null
                pendingReset = true
                flagged = false
                suggestions = null
            }
        }
        alertJob = viewModelScope.launch {
            observeAlert(alertUnitId)
        }
    }

    fun answerAlert(response: Boolean, context: Context) {
        // Sound is stopped only when declining; an accept leaves it running.
        if (!response) SoundService.stopSound(context)
        val idAlert = alert?.smsId

        // The service gets the answer and the SMS id, which may be null when no alert is loaded.
        context.startService(
                Intent(context, SMSActionsService::class.java)
                        .setAction("com.gallevio.firehouse.ACTION_HANDLE_SMS_ANSWER")
                        .putExtra("answer_value", response)
                        .putExtra("alert_sms_id", idAlert)
        )
        currentLocation?.showAnswerButtons = false
        postState(buildUiState())
    }

    /**
     * Items are matched with ==. An item not in the list leaves nothing selected.
     */
    fun selectSuggestion(suggestedLocationItem: LocationItem) {
        suggestions
                ?.find { it.selected }?.selected = false
        suggestions
                ?.find { it == suggestedLocationItem }?.selected = true
        postState(buildUiState())
    }

    fun postState(state: UiState) {
        stateLiveData.postValue(state)
    }

    /**
     * The timer value is "m:s" or "m": "2:30" gives 150 000 ms. A non-numeric part makes toLong
     * throw.
     */
    suspend fun scheduleAlert() {
        val timeOffset = withContext(Dispatchers.IO) { TimerValueReader(settingsRepository) }
        val split = timeOffset.split(":").toTypedArray()
        val timerOffsetTimeMs = if (split.size == 2) {
            TimeUnit.MINUTES.toMillis(split[0].toLong()) + TimeUnit.SECONDS.toMillis(split[1].toLong())
        } else TimeUnit.MINUTES.toMillis(split[0].toLong())
        val futuredatetime = alert?.datetime?.time ?: System.currentTimeMillis()
        // Worked case: alert 60 s ago with offset 2:30 gives −60 000 + 150 000 = 90 000 ms. A past
        // target gives a negative delay, which runs without waiting.
        val correctDelay = futuredatetime - System.currentTimeMillis() + timerOffsetTimeMs
        withContext(Dispatchers.Main) {
            // If the view model is cleared before the delay ends, the callback still fires. The
            // launch in the cancelled viewModelScope then does not run its body.
            Handler(Looper.getMainLooper()).postDelayed({
                viewModelScope.launch(Dispatchers.Default) { refreshSuggestions() }
            }, correctDelay)
        }
    }

    /**
     * Without an alert or SMS id nothing happens. Known coordinates are replaced only when
     * defaultLocation is true.
     */
    suspend fun updateLocation(latLon: Coordinates, defaultLocation: Boolean) {
        val alert = alert ?: return
        val alertSmsId = alert.smsId?.toLong() ?: return
        val alertLatLon = currentLocation?.locationCoordinates
        if (alertLatLon != null && !defaultLocation) return

        // If there is no SMS record, memory is not updated but the location is still written to
        // the store under the SMS id.
        currentLocation?.locationCoordinates = latLon
        withContext(Dispatchers.IO) {
            SetAlertLocation(
                    locationDao = locationStore,
                    alertSmsId = alertSmsId,
                    latitude = latLon.latitude,
                    longitude = latLon.longitude
            )
        }
    }

    /**
     * Follows the unit until the job is cancelled: each change reloads its SMS, e-mail and phone
     * call (UnitAlertCollector). The first load starts the timer and the place search.
     */
    suspend fun observeAlert(alertUnitId: Long) {
        UnitAlertCollector(alertUnitId, this)
    }

    /**
     * The elapsed time since the alert, posted every second until the location job is cancelled.
     */
    suspend fun observeLocation(scope: CoroutineScope, startTime: Long) {
        // The scope passed in is locationJob's own coroutine, so cancelling that job stops the
        // timer.
        ElapsedTimerCoroutine(scope, startTime, this)
    }

    /**
     * Looks for the alert's place: coordinates in the SMS text first, else a search for its address.
     */
    suspend fun refreshSuggestions() {
        ParseCoordinatesTask(this)
    }

    companion object {
        /**
         * These delimiters split the SMS text into the phrases offered in buildUiState.
         */
        val separators = listOf(" ", ",", ".", ":", ";")
    }
}
