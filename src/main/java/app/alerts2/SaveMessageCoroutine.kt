/*
 * Inserts an alert SMS profile via the alert profile DAO, returning its Long result.
 */
package app.alerts2

import app.email.AlertSmsProfileEntity
import com.gallevio.firehouse.services.database.AppDatabase

suspend fun saveMessageCoroutine(profile: AlertSmsProfileEntity): Long {
    return AppDatabase.database().alertProfileDao().insertProfile(profile)
}
