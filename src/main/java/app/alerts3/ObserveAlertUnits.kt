package app.alerts3

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.account.sync.emailByIdQuery
import app.account.sync.loadAlertSmsBySmsId
import app.alerts.AlertPhotosQueryCallable
import app.alerts.AlertUnitDao
import app.alerts.ResourceImage
import app.calltype.typeName
import app.email.AlertItem
import com.gallevio.firehouse.services.database.AppDatabase_Impl
import entities.AlertSmsEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import records.AlertUnitEntity
import kotlin.coroutines.Continuation

class ObserveAlertUnits(
    private val owner: AlertSettingsViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.refresh()

        val dao = owner.alertRepo.delegate as AlertUnitDao
        // The query has no bind arguments, so the count is 0.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM AlertUnitEntity", 0)
        val tableNames = arrayOf("AlertUnitEntity")
        val callable = AlertPhotosQueryCallable(dao, query, 3)
        val database = dao.db as AppDatabase_Impl

        // Emits again whenever the AlertUnitEntity table changes.
        val flow = CoroutinesRoom.createFlow(database, false, tableNames, callable)

        @Suppress("UNCHECKED_CAST")
        val transformFlow = flow.map { units -> historyItems(owner, units as List<AlertUnitEntity>) }

        val dispatcher = Dispatchers.IO
        // flowOn moves upstream work to IO, while collection stays in the caller's context.
        val flow2 = transformFlow.flowOn(dispatcher)

        // This suspends for as long as the flow keeps emitting, so invoke does not return while
        // observation is active.
        flow2.collect { items -> owner.liveData.value = items }
    }
}

/**
 * One history row per alert unit, newest first, filled from the SMS, e-mail or phone call it
 * links (the row's picture is the adapter's default icon).
 */
internal suspend fun historyItems(owner: AlertSettingsViewModel, units: List<AlertUnitEntity>): ArrayList<AlertItem> {
    val items = ArrayList<AlertItem>()
    for (unit in units.sortedByDescending { it.datetime }) {
        val item = AlertItem(unit.unitId, unit.datetime, false, false, false, ResourceImage(null))
        val sms = unit.smsId?.let { loadAlertSmsBySmsId(owner.preferencesRepo, it) as AlertSmsEntity? }
        if (sms != null) {
            item.hasAlertSms = true
            item.title = typeName(sms.type)
            item.text = sms.subType
            item.location = sms.address
            item.answer = sms.answer
            item.latitude = sms.latitude
            item.longitude = sms.longitude
        }
        val email = unit.emailId?.let { owner.phoneRepo.emailByIdQuery(it) }
        if (email != null) {
            item.hasAlertEmail = true
            if (sms == null) {
                item.title = email.title ?: ""
                item.text = email.text
                item.latitude = email.location?.latitude
                item.longitude = email.location?.longitude
            }
        }
        val phoneCall = unit.phoneCallId?.let { owner.userRepo.getAlertPhoneCall(it) }
        if (phoneCall != null) {
            item.hasAlertPhoneCall = true
            if (sms == null && email == null) {
                item.title = phoneCall.callerNumber ?: ""
            }
        }
        items.add(item)
    }
    return items
}
