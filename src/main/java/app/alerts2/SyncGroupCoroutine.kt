/*
 * Replaces the stored profiles of one SMS profile group. The groups loaded by SmsProfileManager
 * are scanned for the same unique name; for a match, the stored group is looked up on the IO
 * dispatcher, its profiles are deleted, and each loaded profile is tagged with that group id,
 * given a colour style and inserted.
 */
package app.alerts2

import android.content.Context
import app.email.AlertSmsProfileGroupEntity
import app.account.sync.AlertStore
import app.alerts.AlertProfileDao
import com.gallevio.firehouse.services.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun syncGroupCoroutine(context: Context, smsProfileGroup: AlertSmsProfileGroupEntity) {
    val groupUniqueName = smsProfileGroup.groupUniqueName
    val alertStore = AlertStore(AppDatabase.database().alertProfileDao())
    val smsProfileGroupList = SmsProfileManager.loadProfiles(context)
    smsProfileGroupList.forEach {
        if (it.groupUniqueName == groupUniqueName) {
            val groupUniqueId = it.groupUniqueName
            val alertProfileGroup =
                withContext(Dispatchers.IO) {
                    (alertStore.dao as AlertProfileDao).getGroupByUniqueName(groupUniqueId)
                }
            // With no stored group the id falls back to 0, so deletes and inserts use group 0.
            val alertProfileGroupId = alertProfileGroup?.groupId ?: 0L
            (alertStore.dao as AlertProfileDao).deleteProfilesByGroupId(alertProfileGroupId)
            it.profiles.forEach { smsProfile ->
                smsProfile.profileGroupId = alertProfileGroupId
                val dao = AppDatabase.database().alertProfileDao()
                if (dao != null) {
                    SmsProfileManager.addColorStyle(smsProfile)
                    dao.insertProfile(smsProfile)
                }
            }
        }
    }
}
