package app.account.sync

import app.alerts.AlertQueryCallable2
import androidx.room.CoroutinesRoom
import app.alerts.AlertUnitDao
import app.account.sync.AlertStore as AccountSyncStore

internal suspend fun deleteAlertUnitsByIds(database: AccountSyncStore, unitIds: ArrayList<Long>) {
    val dao = database.dao as AlertUnitDao
    // All ids are handed over in a single execute call, not one per id.
    CoroutinesRoom.execute(dao.db, true, AlertQueryCallable2(4, dao, unitIds))
}

/**
 * Deletes photos of the call photos screen (ClearCachedSessions) from the database, by photo id,
 * in one transaction; unit wraps the AlertUnitDao.
 */
internal class DeleteAlertUnitsByIds(
    private val unit: app.support.DelegatingAdapter,
    private val entities: ArrayList<app.email.AlertEventPhotoEntity>
) {
    operator fun invoke() {
        val db = (unit.delegate as AlertUnitDao).db
        db.runInTransaction {
            db.compileStatement("DELETE FROM AlertEventPhotoEntity WHERE photoId = ?").use { statement ->
                for (photo in entities) {
                    statement.bindLong(1, photo.photoId.toLong())
                    statement.executeUpdateDelete()
                }
            }
        }
    }
}
