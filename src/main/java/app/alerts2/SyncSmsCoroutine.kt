/*
 * Imports SMS profile groups parsed from one SMS into the database. For each group loaded by
 * SmsProfileManager, a new group entity is inserted on the IO dispatcher and the returned value
 * becomes the profileGroupId of each of its profiles, which are given a colour style and inserted.
 */
package app.alerts2

import app.email.AlertSmsProfileGroupEntity
import app.store.AlertStore
import com.gallevio.firehouse.VyjezdSMS
import com.gallevio.firehouse.services.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun syncSmsCoroutine(sms: VyjezdSMS) {
    val smsProfileData = SmsProfileManager.loadProfiles(sms)
    val alertStore = AlertStore()
    smsProfileData.forEach {
        val smsProfileGroupEntity = AlertSmsProfileGroupEntity(
            groupName = it.groupName,
            groupIcon = it.groupIcon,
            groupUniqueName = it.groupUniqueName
        )
        val savedProfileGroup = withContext(Dispatchers.IO) {
            alertStore.dao.insertGroup(smsProfileGroupEntity)
        }
        it.profiles.forEach { profile ->
            profile.profileGroupId = savedProfileGroup
            val dao = AppDatabase.instance.database().alertProfileDao()
            if (dao != null) {
                SmsProfileManager.addColorStyle(profile)
                dao.insertProfile(profile)
            }
        }
    }
}
