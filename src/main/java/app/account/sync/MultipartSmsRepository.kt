package app.account.sync

import app.alerts.AlertUnitDao
import app.alerts2.currentDate
import app.email.AlertPhoneCall
import app.email.AlertUnit
import app.email.AlertUnitIdResult
import app.email.Call
import app.email.EmailItem
import app.support.DelegatingAdapter
import app.data.EmailRepository
import records.AlertUnitEntity
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Attaches incoming e-mails, phone calls and SMS to the latest alert unit while it is
 * recent enough, otherwise starts a new unit. Also reassembles multipart SMS.
 */
class MultipartSmsRepository(
    private val remoteSource: DelegatingAdapter,
    private val cacheDao: EmailRepository,
    private val settingsDao: AlertStore,
    private val dispatcher: DelegatingAdapter,
    private val database: AlertUnitDao,
) {

    // Two dates belong to the same alert when they are less than 600 seconds apart.
    private fun isFresh(youngerAt: Date, olderAt: Date): Boolean =
        (abs((youngerAt.time - olderAt.time) / 1000) < 600L)

    /**
     * A stale unit, or one that already holds an e-mail, gets a new unit; otherwise the e-mail
     * fills the recent unit's empty slot.
     */
    suspend fun resolveAddress(email: EmailItem): AlertUnitIdResult {
        val unit = remoteSource.getLatestAlertUnit() ?: return fetchAndStore(email)
        return if (!isFresh(currentDate(), unit.datetime) || unit.emailId != null) {
            fetchAndStore(email)
        } else {
            val emailId = cacheDao.getEmailId(email)
            unit.emailId = cacheDao.getEmailId(email)
            database.updateEmailId(emailId, unit.unitId)
            AlertUnitIdResult(unit, false)
        }
    }

    suspend fun resolvePhoneEntry(phoneCall: AlertPhoneCall): AlertUnitIdResult {
        val unit = remoteSource.getLatestAlertUnit() ?: return fetchPhoneAndStore(phoneCall)
        // Unlike e-mails and SMS, a recent unit that already has a phone call is reused: the old
        // call is deleted so the unit keeps only the newest one.
        return if (!isFresh(currentDate(), unit.datetime)) {
            fetchPhoneAndStore(phoneCall)
        } else {
            unit.phoneCallId?.let { existing ->
                withContext(Dispatchers.IO) { dispatcher.deleteAlertPhoneCall(existing) }
            }
            // Insert the new phone call and point the unit at it
            val phoneCallId = dispatcher.insertAlertPhoneCall(phoneCall) as Long
            unit.phoneCallId = phoneCallId
            database.updatePhoneCallId(phoneCallId, unit.unitId)
            AlertUnitIdResult(unit, false)
        }
    }

    /**
     * The boolean in each result is true only when a new unit was inserted.
     */
    suspend fun resolveMessage(call: Call, isUpdate: Boolean): AlertUnitIdResult {
        val unit = remoteSource.getLatestAlertUnit()
        if (unit == null) return storeMessage(call)

        // An update skips the freshness check and overwrites the latest unit's SMS, with id 0 when
        // the unit has none yet.
        if (isUpdate) {
            call.id = if (unit.smsId == null) 0 else unit.smsId ?: 0L
        } else {
            if (!isFresh(currentDate(), unit.datetime) || unit.smsId != null) return storeMessage(call)
        }

        val smsId = settingsDao.upsertCall(call)
        unit.smsId = smsId
        database.updateSmsId(smsId, unit.unitId)
        return AlertUnitIdResult(unit, false)
    }

    suspend fun fetchAndStore(email: EmailItem): AlertUnitIdResult {
        val emailId = cacheDao.getEmailId(email)
        val entity = AlertUnitEntity(emailId = emailId)
        val unitId = database.insertAlertUnit(entity)
        return AlertUnitIdResult(AlertUnit(unitId, null, emailId, null, currentDate()), true)
    }

    suspend fun fetchPhoneAndStore(phoneCall: AlertPhoneCall): AlertUnitIdResult {
        val phoneCallId = dispatcher.insertAlertPhoneCall(phoneCall) as Long
        val entity = AlertUnitEntity(phoneCallId = phoneCallId)
        val unitId = database.insertAlertUnit(entity)
        return AlertUnitIdResult(AlertUnit(unitId, phoneCallId, null, null, currentDate()), true)
    }

    suspend fun storeMessage(call: Call): AlertUnitIdResult {
        val smsId = settingsDao.upsertCall(call)
        val entity = AlertUnitEntity(smsId = smsId)
        val unitId = database.insertAlertUnit(entity)
        return AlertUnitIdResult(AlertUnit(unitId, null, null, smsId, currentDate()), true)
    }

    /**
     * Returns false only when this part was merged into the stored text; a first or unmatched part
     * comes back with true.
     */
    suspend fun joinMultipart(text: String): MergeSmsResult {
        val lastCall = withContext(Dispatchers.IO) { settingsDao.getLastCall() }
        val lastText = lastCall?.contactName

        // The stored text still holds a placeholder and is under 600 seconds old, so this part
        // fills its slot.
        if (lastText != null && MULTIPART_MARKER_PATTERN.containsMatchIn(lastText) && isFresh(
                lastCall!!.datetime,
                currentDate()
            )
        ) {
            // Captures single digits only, so at most 9 parts are recognised.
            val matchResult = PART_CAPTURE_PATTERN.find(text)
            if (matchResult != null) {
                val (partStr, totalStr) = matchResult.destructured
                val totalPartsInt = totalStr.toIntOrNull()
                val currentPartInt = partStr.toIntOrNull()
                if (currentPartInt != null) {
                    val markerToReplace = "!##$currentPartInt/$totalPartsInt##!"
                    val cleanText = PART_HEADER_PATTERN.replace(text, "")
                    return MergeSmsResult(lastText.replace(markerToReplace, cleanText), false)
                }
            }
            return MergeSmsResult(text, true)
        }

        if (SMS_PART_PATTERN.containsMatchIn(text)) {
            val matchResult = PART_CAPTURE_PATTERN.find(text)
            if (matchResult != null) {
                val (partStr, totalStr) = matchResult.destructured
                val totalParts = totalStr.toIntOrNull()

                if (totalParts != null) {
                    // "2/3: hi" becomes "!##1/3##! hi!##3/3##!": the received part sits at its
                    // position and the rest are placeholders for later parts.
                    val rebuiltUnit = buildString {
                        for (i in 1..totalParts) {
                            if (i == partStr.toIntOrNull()) {
                                append(PART_HEADER_PATTERN.replace(text, ""))
                            } else {
                                append("!##$i/$totalParts##!")
                            }
                        }
                    }
                    return MergeSmsResult(rebuiltUnit, true)
                }
            }
        }

        return MergeSmsResult(text, true)
    }

    companion object {
        val SMS_PART_PATTERN = Regex("^\\s*?\\d\\s*?/\\s*?\\d\\s*?:?.*?$")
        val PART_HEADER_PATTERN = Regex("^\\s*?\\d\\s*?/\\s*?\\d\\s*?:?")
        val PART_CAPTURE_PATTERN = Regex("^\\s*?(\\d)\\s*?/\\s*?(\\d)\\s*?.*?$")
        val MULTIPART_MARKER_PATTERN = Regex("^.*?!##\\d+/\\d+.*?$")
    }
}
