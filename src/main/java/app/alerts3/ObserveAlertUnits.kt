/*
 * Keeps owner.liveData filled with one history row for each stored alert unit. invoke first
 * refreshes the owner, then opens a Room flow over AlertUnitEntity that re-runs its query whenever
 * that table changes. Each result list is mapped through historyItems on the IO dispatcher, and
 * the finished rows are posted to liveData. historyItems resolves each unit's linked SMS, e-mail
 * and phone call and takes the row title from them in that order of precedence. profileImage turns
 * a stored picture name into an AlertImage.
 */
package app.alerts3

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import android.graphics.BitmapFactory
import app.account.sync.emailByIdQuery
import app.alerts.AlertImage
import app.alerts.AlertPhotosQueryCallable
import app.alerts.AlertUnitDao
import app.alerts.BitmapImage
import app.alerts.ResourceImage
import app.calltype.typeName
import app.email.AlertItem
import app.email.AlertSmsProfileEntity
import app.email.AlertUnit
import com.gallevio.firehouse.VyjezdSMS
import com.gallevio.firehouse.services.database.AppDatabase_Impl
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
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
        // The query has no bind arguments, hence the argument count of 0.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM AlertUnitEntity", 0)
        val tableNames = arrayOf("AlertUnitEntity")
        val callable = AlertPhotosQueryCallable(dao, query, 3)
        val database = dao.db as AppDatabase_Impl

        // Emits again whenever the AlertUnitEntity table changes.
        val flow = CoroutinesRoom.createFlow(database, false, tableNames, callable)

        @Suppress("UNCHECKED_CAST")
        val transformFlow = flow.map { units -> historyItems(owner, units as List<AlertUnitEntity>) }

        val dispatcher = Dispatchers.IO
        // flowOn moves only the upstream query and the map to IO, so historyItems and its
        // repository calls run there.
        val flow2 = transformFlow.flowOn(dispatcher)

        // A Room flow does not complete on its own, so collect suspends until the scope is
        // cancelled. Each emission is assigned in the collector's context, which must be the main
        // thread for LiveData's value setter.
        flow2.collect { items -> owner.liveData.value = items }
    }
}

/**
 * One history row per alert unit, newest first, filled from the SMS (LoadHourlyRecord), e-mail or
 * phone call it links; the row's picture is the SMS's best profile's (FindByIdCoroutine).
 */
internal suspend fun historyItems(owner: AlertSettingsViewModel, units: List<AlertUnitEntity>): ArrayList<AlertItem> {
    val items = ArrayList<AlertItem>()
    // This sorts a copy, so the rows come out newest datetime first and the input list is not
    // reordered.
    for (unit in units.sortedByDescending { it.datetime }) {
        val sms = LoadHourlyRecord(AlertUnit(unit.unitId, unit.phoneCallId, unit.emailId, unit.smsId, unit.datetime), owner)()
        @Suppress("UNCHECKED_CAST")
        val profile = coroutineScope(FindByIdCoroutine(sms, owner, null) as suspend CoroutineScope.() -> AlertSmsProfileEntity?)
        // The three false flags start unset and are switched on below as each linked record is
        // found.
        val item = AlertItem(unit.unitId, unit.datetime, false, false, false, profileImage(profile?.profileImage))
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
            // An SMS takes precedence. For a unit with both an SMS and an e-mail, the title stays
            // typeName(sms.type) and the e-mail only sets hasAlertEmail.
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
            // The caller number becomes the title only when the unit has neither an SMS nor an
            // e-mail; a null number gives an empty title.
            if (sms == null && email == null) {
                item.title = phoneCall.callerNumber ?: ""
            }
        }
        items.add(item)
    }
    return items
}

/**
 * A profile's picture as the history row shows it: the bundled drawable of that name, else the
 * file the profile screen stored under it; none gives the adapter's default icon.
 */
internal fun profileImage(name: String?): AlertImage {
    val context = VyjezdSMS.getAppContext()
    // A null or empty name returns the default ResourceImage(null) without touching resources.
    if (name.isNullOrEmpty()) return ResourceImage(null)
    // getIdentifier returns 0 when no drawable has that name, so only a positive id counts as a
    // bundled picture.
    val resId = context.resources.getIdentifier(name, "drawable", context.packageName)
    if (resId > 0) return ResourceImage(resId)
    // decodeFile returns null for a missing or undecodable file, and that case also falls back to
    // the default icon.
    return BitmapFactory.decodeFile(File(context.filesDir, name).path)?.let { BitmapImage(it) } ?: ResourceImage(null)
}
