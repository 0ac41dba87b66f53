/*
 * Removes one alert SMS profile from the app database through the alert profile DAO.
 */
package app.alerts2

import app.email.AlertSmsProfileEntity
import com.gallevio.firehouse.services.database.AppDatabase

suspend fun deleteMessageCoroutine(profile: AlertSmsProfileEntity) {
    val alertDao = AppDatabase.database().alertProfileDao()
    alertDao.deleteProfile(profile)
}
