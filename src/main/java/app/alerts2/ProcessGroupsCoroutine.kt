/*
 * Writes edited SMS profile groups back through the store's DAO: each named profile gets its
 * contact and default-numbers flag updated, then the group's name and icon are updated by unique
 * name.
 */
package app.alerts2

import app.email.AlertSmsProfileGroupEntity
import app.email.ContactAddress
import app.store.AlertStore

suspend fun processGroupsCoroutine(smsProfileGroupList: List<AlertSmsProfileGroupEntity>, alertStore: AlertStore) {
    val smsDao = alertStore.dao

    smsProfileGroupList.forEach { smsProfileGroup ->
        smsProfileGroup.profiles.forEach { profile ->
            val profileUniqueName = profile.profileUniqueName
            // Profiles with a null unique name are skipped, as every update is keyed by it.
            profileUniqueName?.let {

                val contactAddress = ContactAddress(profile.regularExpression?.name, profile.regularExpression?.address)

                smsDao.updateProfileContact(contactAddress, it)
                smsDao.updateProfileDefaultNumbers(
                    profile.isProfileDefaultNumbers,
                    profileUniqueName
                )
            }
        }
        smsDao.updateGroup(
            smsProfileGroup.groupName,
            smsProfileGroup.groupIcon,
            smsProfileGroup.groupUniqueName
        )
    }
}
