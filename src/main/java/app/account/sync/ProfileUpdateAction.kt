/*
 * Writes the given SMS profile through the profile DAO inside a Room transaction and returns
 * nothing.
 */
package app.account.sync

import androidx.room.CoroutinesRoom
import app.alerts.AlertProfileDao
import app.alerts.ProfileWriteCallable
import app.email.AlertSmsProfileEntity

suspend fun AlertStore.profileUpdateAction(profile: AlertSmsProfileEntity) {
    val profileDao = dao as AlertProfileDao
    CoroutinesRoom.execute(profileDao.database, true, ProfileWriteCallable(profileDao, profile, 1))
}
