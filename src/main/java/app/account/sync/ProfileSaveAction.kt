/*
 * Saves a profile group through the profile DAO inside a Room transaction and returns the Long
 * that the callable produces.
 */
package app.account.sync

import androidx.room.CoroutinesRoom
import app.alerts.AlertProfileDao
import app.alerts.AlertQueryCallable2
import app.email.AlertSmsProfileGroupEntity

suspend fun AlertStore.profileSaveAction(group: AlertSmsProfileGroupEntity): Long {
    val profileDao = dao as AlertProfileDao
    return CoroutinesRoom.execute(profileDao.database, true, AlertQueryCallable2(7, profileDao, group)) as Long
}
