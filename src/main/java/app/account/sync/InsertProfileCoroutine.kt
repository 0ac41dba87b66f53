package app.account.sync

import app.email.AlertSmsProfileEntity

class InsertProfileCoroutine(
    private val dao: AlertStore,
    private val entry: AlertSmsProfileEntity
) {
    /**
     * Each call upserts the same entry, so repeating it rewrites that entry.
     */
    suspend fun invoke() {
        androidx.room.CoroutinesRoom.execute((dao.dao as app.alerts.AlertProfileDao).database, true, app.alerts.ProfileWriteCallable(dao.dao as app.alerts.AlertProfileDao, entry, 0))
    }
}
