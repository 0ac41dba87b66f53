package app.alerts3

import C0.w1_2
import H2.h_2
import W7.B_2
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.alerts.AlertPhotosQueryCallable
import app.alerts.AlertUnitDao
import com.gallevio.firehouse.services.database.AppDatabase_Impl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

internal class ObserveAlertUnits(
    private val owner: AlertSettingsViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This is launched separately and not awaited, so it runs alongside the refresh and the
        // collection below.
        owner.viewModelScope.launch {
            val getService = AlertSmsDaoImpl(viewModel = owner)

            getService()
        }

        owner.refresh()

        val dao = owner.alertRepo.delegate as AlertUnitDao
        // The query has no bind arguments, so the count is 0.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM AlertUnitEntity", 0)
        val tableNames = arrayOf("AlertUnitEntity")
        val callable = AlertPhotosQueryCallable(dao, query, 3)
        val database = dao.db as AppDatabase_Impl

        // Emits again whenever the AlertUnitEntity table changes.
        val flow = CoroutinesRoom.createFlow(database, false, tableNames, callable)

        val transformFlow = h_2(flow, 2)

        val dispatcher = Dispatchers.IO
        // flowOn moves upstream work to IO, while collection stays in the caller's context.
        val flow2 = B_2(transformFlow, scope, owner, 1).flowOn(dispatcher)

        val onEachAction = w1_2(owner, 5)

        // This suspends for as long as the flow keeps emitting, so invoke does not return while
        // observation is active.
        flow2.collect(onEachAction)
    }
}
