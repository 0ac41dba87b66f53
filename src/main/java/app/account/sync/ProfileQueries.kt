package app.account.sync

import app.email.AlertSmsProfileEntity
import com.gallevio.firehouse.services.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The stored profile with this id, or null. Blocks the caller (the profile screen reads it while
 * it is being built); the query itself runs on Room's executor.
 */
fun AlertStore.getProfile(profileId: Long): AlertSmsProfileEntity? = runBlocking {
    @Suppress("UNCHECKED_CAST")
    val all = AppDatabase.database().alertProfileDao().getAllAlerts().first() as List<AlertSmsProfileEntity>
    all.firstOrNull { it.profileId == profileId }
}
