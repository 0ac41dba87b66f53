package app.alerts3

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.alerts.AlertPhotosQueryCallable as UnitQueryCallable
import app.alerts.AlertSmsDao
import app.alerts.AlertSmsQueryCallable as SmsQueryCallable
import app.alerts.AlertUnitDao
import androidx.lifecycle.viewModelScope
import app.account.sync.FlowCollectorAdapter
import app.account.sync.emailByIdQuery
import app.account.sync.getProfile
import app.account.sync.loadAlertSmsBySmsId
import app.calltype.typeName
import app.email.AlertEmail
import app.email.AlertPhoneCall
import app.email.AlertSms
import app.email.AlertUnit
import app.email.Coordinates
import app.email.SmsProfileStyle
import entities.AlertSmsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Collection never ends on its own: both Room flows re-query whenever their listed table changes,
 * so this runs until the calling coroutine is cancelled.
 */
internal suspend fun UnitAlertCollector(unitId: Long, owner: AlertViewModel2) {
    // Observe the unit's alerts together with the most recent SMS
    val unitDao = owner.settings.delegate as AlertUnitDao
    // The argument count 1 must match the single placeholder bound just below.
    val unitQuery = RoomSQLiteQuery.acquire("SELECT * FROM AlertUnitEntity WHERE unitId = ?", 1)
    unitQuery.bindLong(1, unitId)
    val unitCallable = UnitQueryCallable(unitDao, unitQuery, 1)
    val unitFlow = CoroutinesRoom.createFlow(unitDao.db, false, arrayOf("AlertUnitEntity"), unitCallable)
    @Suppress("UNCHECKED_CAST")
    val unitAlerts = (FlowCollectorAdapter(unitFlow, unitId) as Flow<AlertUnit>).distinctUntilChanged()

    val smsDao = owner.locationStore.dao as AlertSmsDao
    // Zero arguments because the query has no placeholders; only the row with the highest smsId is
    // read.
    val smsQuery = RoomSQLiteQuery.acquire("SELECT * FROM AlertSmsEntity ORDER BY smsId DESC LIMIT 1", 0)
    val smsCallable = SmsQueryCallable(smsDao, smsQuery, 1)
    val smsFlow = CoroutinesRoom.createFlow(smsDao.db, false, arrayOf("AlertSmsEntity"), smsCallable)
    val latestSms = smsFlow.map { (it as AlertSmsEntity?)?.smsId }

    val combined = combine(unitAlerts, latestSms) { unit, latestSmsId -> Pair(unit, latestSmsId) }
    // flowOn(Dispatchers.IO) moves only the upstream work; StateCollector runs in the caller's
    // context.
    combined.map { (unit, latestSmsId) -> loadUnitRecords(owner, unit, latestSmsId) }.flowOn(Dispatchers.IO).collect { loaded ->
        // The first load starts the timer and the place search; later changes only refresh the state.
        val firstLoad = owner.alert == null
        owner.alert = loaded.unit
        owner.currentLocation = loaded.sms
        owner.alertContact = loaded.email
        owner.selectedLocation = loaded.phoneCall
        owner.postState(owner.buildUiState())
        if (firstLoad) {
            owner.viewModelScope.launch { owner.refreshLocation() }
            owner.viewModelScope.launch { owner.refreshSuggestions() }
        }
    }
}

/** One load of an alert unit with the records it links. */
internal class UnitRecords(
    val unit: AlertUnit,
    val sms: AlertSms?,
    val email: AlertEmail?,
    val phoneCall: AlertPhoneCall?
)

/**
 * Reads the unit's SMS (shown with its profile's styles and colour), e-mail and phone call. The
 * answer buttons show only for the latest SMS while the alert is recent.
 */
internal suspend fun loadUnitRecords(owner: AlertViewModel2, unit: AlertUnit, latestSmsId: Long?): UnitRecords {
    val recent = System.currentTimeMillis() - unit.datetime.time < 1_200_000L
    val sms = unit.smsId?.let { loadAlertSmsBySmsId(owner.locationStore, it) as AlertSmsEntity? }?.let { entity ->
        val profile = entity.bestProfileID?.let { owner.storage.getProfile(it) }
        val styles: List<SmsProfileStyle> = profile?.profileStyles ?: emptyList()
        val latitude = entity.latitude
        val longitude = entity.longitude
        AlertSms(
            typeName(entity.type),
            entity.subType ?: "",
            entity.datetime ?: unit.datetime,
            entity.address ?: "",
            entity.other ?: "",
            entity.answer,
            entity.technics ?: "",
            entity.plainText ?: "",
            entity.bestProfileID,
            if (latitude != null && longitude != null) Coordinates(latitude, longitude) else null,
            // The colour style (component 0, type 4) is the row's background.
            styles.firstOrNull { it.componentId == 0 && it.componentType == 4 }?.componentValue ?: 0,
            styles,
            owner.timeSource.hasGpsProvider(),
            recent,
            recent,
            recent && entity.smsId == latestSmsId
        )
    }
    // The e-mail's map and navigation buttons need its place; its camera buttons show while the
    // alert is recent, as the SMS row's do.
    val email = unit.emailId?.let { owner.cache.emailByIdQuery(it) }?.also {
        it.showLocationButton = it.location != null
        it.showCameraButton = recent
    }
    val phoneCall = unit.phoneCallId?.let { owner.preferences.getAlertPhoneCall(it) }
    return UnitRecords(unit, sms, email, phoneCall)
}
