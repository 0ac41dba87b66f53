package app.alerts3

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.alerts.AlertPhotosQueryCallable
import app.alerts.AlertSmsDao
import app.alerts.AlertSmsQueryCallable
import app.alerts.AlertUnitDao
import flow.ListHeadFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import repository.LatestSmsSelector
import repository.UnitAlertFlow
import ui.StateCollector

/**
 * Collection never ends on its own: both Room flows re-query whenever their listed table changes,
 * so this runs until the calling coroutine is cancelled.
 */
internal suspend fun UnitAlertCollector(unitId: Long, owner: AlertViewModel2) {
    // Observe the unit's alerts together with the most recent SMS
    val unitDao = owner.unitRepository.dao as AlertUnitDao
    // The argument count 1 must match the single placeholder bound just below.
    val unitQuery = RoomSQLiteQuery.acquire("SELECT * FROM AlertUnitEntity WHERE unitId = ?", 1)
    unitQuery.bindLong(1, unitId)
    val unitCallable = AlertPhotosQueryCallable(unitDao, unitQuery, 1)
    val unitFlow = CoroutinesRoom.createFlow(unitDao.db, false, arrayOf("AlertUnitEntity"), unitCallable)
    val unitAlerts = W7.L_2.e(UnitAlertFlow(unitFlow, unitId))

    val smsDao = owner.alertRepository.dao as AlertSmsDao
    // Zero arguments because the query has no placeholders; only the row with the highest smsId is
    // read.
    val smsQuery = RoomSQLiteQuery.acquire("SELECT * FROM AlertSmsEntity ORDER BY smsId DESC LIMIT 1", 0)
    val smsCallable = AlertSmsQueryCallable(smsDao, smsQuery, 1)
    val smsFlow = CoroutinesRoom.createFlow(smsDao.db, false, arrayOf("AlertSmsEntity"), smsCallable)
    val latestSms = ListHeadFlow(W7.i_2(smsFlow, LatestSmsSelector.INSTANCE), 1)

    val combined = W7.B_2(unitAlerts, latestSms, UnitSmsCombiner(3, null), 0)
    // flowOn(Dispatchers.IO) moves only the upstream work; StateCollector runs in the caller's
    // context.
    W7.p_2(combined, owner, 2).flowOn(Dispatchers.IO).collect(StateCollector(owner, 4))
}
