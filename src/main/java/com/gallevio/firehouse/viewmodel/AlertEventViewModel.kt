/*
 * Runs the screen for one alert. It loads an alert by id and folds its contact, details and GPS
 * reading into an AlertUiState, which it posts on uiState. Fetched location suggestions get the
 * reading's own point added. Each then gets a haversine distance from the device, the list is
 * sorted nearest-first and one item is marked selected. The first suggestion is uploaded only
 * while the reading has no location. Expiry either counts down the stored alert duration from the
 * alert timestamp or starts an expiry timer job when checkAlertActive says inactive. Shared
 * mutable fields hold the alert, so loadAlert resets them when switching ids.
 */
package com.gallevio.firehouse.viewmodel

import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.i0_2
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.gallevio.firehouse.services.SMSActionsService
import com.gallevio.firehouse.services.SoundService
import com.gallevio.firehouse.ui.activities.AlertEventActivity
import crash.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.LocationService
import location.LocationServiceImpl
import model.AlertContact
import model.AlertDetails
import model.AlertEvent
import model.DialCommand
import model.GeoPoint
import model.GpsReading
import repository.AlertRepository
import repository.AlertStore
import repository.LocationRepository
import repository.LocationStore
import repository.LocationUploader
import repository.ReminderStore
import repository.SettingsStore
import session.SessionIdProvider
import uistate.AlertUiState
import uistate.DialEvent
import uistate.DialRequest
import uistate.GpsSuggestion
import uistate.SuggestedLocation
import uistate.ViewState
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * The constructor's alertRepository, locationRepository and analytics are plain parameters, so the
 * member functions below use the BaseViewModel members they are handed to, not these parameters.
 */
class AlertEventViewModel(
    private val savedStateHandle: SavedStateHandle,
    alertRepository: AlertRepository,
    locationRepository: LocationRepository,
    analytics: FirebaseAnalytics,
    private val alertStore: AlertStore,
    private val locationStore: LocationStore,
    private val locationUploader: LocationUploader,
    private val settingsStore: SettingsStore,
    private val reminderStore: ReminderStore,
    locationService: LocationServiceImpl,
    private val sessionIdProvider: SessionIdProvider
) : BaseViewModel(
    alertRepository,
    locationRepository,
    analytics,
    true
) {

    private val locationService: LocationService = locationService

    /**
     * isAlertActive starts false and is set to true only when loadAlert switches from one loaded
     * alert to another.
     */
    private var isAlertActive = false
    private var isAlertDismissed = false

    /**
     * Holds the expiry timer coroutine; checkAlertExpiry cancels it before launching a new one, so
     * that path keeps at most one running.
     */
    private var gpsJob: Job? = null
    private var alertJob: Job? = null
    private var countDownTimer: CountDownTimer? = null

    private var alertSmsKey: String? = null
    private var alertEvent: AlertEvent? = null
    private var alertContact: AlertContact? = null
    private var gpsReading: GpsReading? = null
    private var alertDetails: AlertDetails? = null
    private var suggestedLocations: List<SuggestedLocation>? = null

    /**
     * Kotlin runs initializers in declaration order, so this block runs before alertTitle,
     * alertMessage and the three streams below are assigned. With no stored unit id, nothing loads
     * until loadAlert is called.
     */
    init {
        val unitId = savedStateHandle.get<Long>("KEY_ALERT_UNIT_ID")
        if (unitId != null) {
            loadAlert(unitId)
        }
    }

    private var alertTitle: String = ""
    private var alertMessage: String = ""

    val uiState = i0_2<ViewState>()
    val navigationEvents = i0_2<ViewState>()
    val dialAction = i0_2<DialEvent>()

    private val coordinatePattern = "(\\b(\\d|N)+(\\d|°|\\?|\";|\\s?N\\s?|\\s?E\\s?|´|'|,|\\s?;\\s?|\"|\\s|\\.){6,}(\\s|,)+?(\\d|°|\\?|\";|\\s?N\\s?|\\s?E\\s?|´|'|,|\\s?;\\s?|\"|\\s|\\.){6,}\\b)"

    /**
     * With no alert timestamp the base is 0, so the difference is the whole epoch time and the
     * result is false. An alert 5 minutes old gives 300000 < 1200000, so true.
     */
    private fun isAlertRecent(): Boolean {
        val now = System.currentTimeMillis()
        val timestamp = alertEvent?.timestamp?.time ?: 0L
        val diff = now - timestamp
        // An alert counts as recent for 20 minutes
        return diff < TimeUnit.MINUTES.toMillis(20)
    }

    /**
     * The active check runs on the IO dispatcher. When inactive, the timer starts from the alert
     * timestamp, or from now if there is none.
     */
    private suspend fun checkAlertExpiry() {
        val isActive = withContext(Dispatchers.IO) {
            checkAlertActive(locationRepository)
        }
        if (isActive) {
            scheduleExpiry()
        } else {
            val timestamp = alertEvent?.timestamp?.time ?: System.currentTimeMillis()
            gpsJob?.cancel()
            gpsJob = viewModelScope.launch(Dispatchers.Default) {
                expiryTimerJob(timestamp, this@AlertEventViewModel)
            }
        }
    }

    /**
     * Returns null without fetching when the alert has no smsId. The return value is the first
     * item of the list as fetched, before the reading's point is added and before sorting.
     */
    private suspend fun fetchGpsLocation(locationId: String): GeoPoint? {
        val eventId = alertEvent?.smsId ?: return null

        val fetchedLocations = locationService.fetchLocations(locationId)
        if (fetchedLocations != null) {
            try {
                // An analytics failure is recorded and swallowed so it cannot abort the location
                // update.
                analytics.a(null, "location_found")
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
            }
            suggestedLocations = fetchedLocations

            updateLocationList()

            gpsReading?.sessionId = sessionIdProvider.currentSessionId()

            // This must run after updateLocationList so that the appended reading point also gets
            // a distance and a place in the sorted order.
            computeDistances()

            // After sorting, the first item is the nearest. With forceUpdate false, a reading that
            // already has a location keeps it.
            suggestedLocations?.firstOrNull()?.let { nearestLocation ->
                saveGpsLocation(nearestLocation.point, false)
            }
        }

        Log.d("REMOTE_GPS", "${gpsReading?.location?.lat ?: ""}|${gpsReading?.location ?: ""}")

        // Posted even when the fetch returned null.
        postState(buildUiState())

        return fetchedLocations?.firstOrNull()?.point
    }

    /**
     * Does nothing without a reading location. It appends a GpsSuggestion only when no
     * suggestion's point equals the reading's point. A null list stays null.
     */
    private fun updateLocationList() {
        val readingLocation = gpsReading?.location ?: return
        val locations = suggestedLocations?.toMutableList()
        val existing = suggestedLocations?.firstOrNull { it.point == readingLocation }
        if (existing == null) {
            locations?.add(GpsSuggestion(readingLocation))
        }
        suggestedLocations = locations
    }

    private fun buildUiState(): AlertUiState {
        val title = alertTitle
        val message = alertMessage
        // Fallback order: details creation time, then reading time, then contact time, then alert
        // time, then now.
        val timestamp = alertDetails?.createdAt
            ?: gpsReading?.recordedAt
            ?: alertContact?.timestamp
            ?: alertEvent?.timestamp
            ?: Date()
        val contact = alertContact
        val details = alertDetails
        val gps = gpsReading
        val active = isAlertActive
        val dismissed = isAlertDismissed
        val hasContact = contact != null
        // True when at least two distinct non-null objects exist. Contact plus details gives a set
        // of 2, so true; contact alone gives 1, so false.
        val showContact = listOfNotNull(contact, gps, details).toSet().size > 1
        val locations = suggestedLocations.orEmpty()
        // Splits on any separator and drops repeats. For example, "Elm St.Elm" becomes Elm, St.
        val rawAddress = gps?.rawText?.split(*SEPARATORS.toTypedArray())?.distinct().orEmpty()

        val result = AlertUiState(
            title,
            message,
            timestamp,
            contact,
            details,
            gps,
            active,
            dismissed,
            hasContact,
            showContact,
            locations,
            rawAddress
        )

        // Every build also launches loadSuggestionsJob on Main, so each posted state starts it
        // once more.
        viewModelScope.launch(Dispatchers.Main) {
            loadSuggestionsJob(this@AlertEventViewModel)
        }

        return result
    }

    /**
     * Without a contact phone nothing happens, not even the analytics event.
     */
    fun dialNumber() {
        val phone = alertContact?.phone ?: return
        try {
            analytics.a(null, "alert_dial_number")
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
        dialAction.g(DialEvent(DialCommand(DialRequest(phone))))
    }

    /**
     * Asking again for the id already loaded is ignored. A different id cancels the running load
     * and resets every alert field before the new load starts.
     */
    fun loadAlert(alertId: Long) {
        val existingEvent = alertEvent
        if (existingEvent != null) {
            if (existingEvent.id == alertId) return
            alertJob?.cancel()
            alertEvent = null
            alertContact = null
            alertDetails = null
            gpsReading = null
            alertSmsKey = null
            isAlertActive = true
            isAlertDismissed = false
            suggestedLocations = null
        }
        alertJob = viewModelScope.launch { loadAlertJob(alertId, this@AlertEventViewModel) }
    }

    /**
     * Only a "no" answer stops the sound. Both answers go to SMSActionsService, and the smsId
     * extra may be null.
     */
    fun respondToAlert(answer: Boolean, context: AlertEventActivity) {
        if (!answer) {
            SoundService.stop(context)
        }
        val intent = Intent(context, SMSActionsService::class.java)
            .setAction("com.gallevio.firehouse.ACTION_HANDLE_SMS_ANSWER")
            .putExtra("answer_value", answer)
            .putExtra("alert_sms_id", alertEvent?.smsId)
        context.startService(intent)

        gpsReading?.isPending = false

        postState(buildUiState())
    }

    /**
     * Clears the first selected item, then selects the one whose lat and lng equal the reading's.
     * Otherwise it selects the first item, which after sorting is the nearest.
     */
    private fun selectNearestLocation() {
        val locations = suggestedLocations ?: return
        locations.firstOrNull { it.selected }?.let { it.selected = false }
        val currentLocation = gpsReading?.location
        if (currentLocation != null) {
            locations.firstOrNull { it.point.lat == currentLocation.lat && it.point.lng == currentLocation.lng }
                ?.let { it.selected = true }
        }
        if (locations.none { it.selected }) {
            locations.firstOrNull()?.let { it.selected = true }
        }
    }

    /**
     * Matching uses equality. If nothing matches, no item is left selected.
     */
    fun selectSuggestedLocation(suggestedLocationItem: SuggestedLocation) {
        suggestedLocations?.firstOrNull { it.selected }?.let { it.selected = false }
        suggestedLocations?.firstOrNull { it == suggestedLocationItem }?.let { it.selected = true }

        postState(buildUiState())
    }

    /**
     * Leaves the list untouched when there are no suggestions or the device location is unknown.
     * Two points 1° of latitude apart on one meridian give half ≈ 7.615e-5, an angle ≈ 0.017453
     * rad and a distance of about 111.19 km.
     */
    private suspend fun computeDistances() {
        val locations = suggestedLocations ?: return

        val currentLocation = locationService.currentLocation() ?: return

        for (item in locations) {
            val loc2 = item.point
            val lat1 = Math.toRadians(currentLocation.lat)
            val lng1 = Math.toRadians(currentLocation.lng)
            val lat2 = Math.toRadians(loc2.lat)
            val lng2 = Math.toRadians(loc2.lng)
            // The radius is in kilometres, so each distance is in kilometres.
            val earthRadius = 6371

            // Haversine distance in kilometres
            val latDiff = lat2 - lat1
            val lonDiff = lng2 - lng1
            val half = Math.sin(lonDiff / 2).pow(2.0) * (cos(lat2) * cos(lat1)) + Math.sin(latDiff / 2).pow(2.0)
            item.distance = earthRadius * (atan2(sqrt(half), sqrt(1 - half)) * 2)
        }

        // sortedBy is stable, so items at equal distance keep their fetched order.
        suggestedLocations = locations.sortedBy { it.distance }

        selectNearestLocation()

        postState(buildUiState())
    }

    /**
     * "5" gives 300000 ms and "2:30" gives 150000 ms. An alert 1 minute old with "5" leaves 240000
     * ms, and the result goes negative once the duration has passed. Non-numeric text makes toLong
     * throw NumberFormatException to the caller.
     */
    private suspend fun scheduleExpiry() {
        // Setting is either "minutes" or "minutes:seconds"
        val countdownText = withContext(Dispatchers.IO) {
            locationRepository.readAlertDuration()
        }

        val parts = countdownText.split(":")
        val millis = if (parts.size == 2) {
            val minutes = TimeUnit.MINUTES.toMillis(parts[0].toLong())
            val seconds = TimeUnit.SECONDS.toMillis(parts[1].toLong())
            minutes + seconds
        } else {
            TimeUnit.MINUTES.toMillis(parts[0].toLong())
        }

        val timestamp = alertEvent?.timestamp?.time ?: System.currentTimeMillis()
        val remainingMillis = timestamp - System.currentTimeMillis() + millis

        withContext(Dispatchers.Main) {
            scheduleExpiryJob(remainingMillis, this@AlertEventViewModel)
        }
    }

    /**
     * Skips everything without an smsId, and keeps an existing location unless forced. The upload
     * still runs when gpsReading is null.
     */
    private suspend fun saveGpsLocation(location: GeoPoint, forceUpdate: Boolean) {
        val eventId = alertEvent?.smsId ?: return
        val currentLocation = gpsReading?.location
        if (currentLocation != null && !forceUpdate) return

        gpsReading?.location = location

        withContext(Dispatchers.IO) {
            uploadLocation(locationUploader, eventId, location.lat, location.lng)
        }
    }

    private fun postState(state: ViewState) {
        uiState.g(state)
    }

    companion object {
        /**
         * Delimiters buildUiState uses to split the reading's raw text into address words.
         */
        val SEPARATORS = listOf(" ", ",", ".", ":", ";")
    }
}
