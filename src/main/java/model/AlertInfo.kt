package model

import app.email.Call
import java.util.Date

/**
 * An alert read from an SMS: the parts the profile's regular expression found, the SMS itself, its
 * sender and the matching profile.
 */
class AlertInfo {
    var alertType: Int = 0
    var text: String = ""
    var description: String = ""
    var title: String = ""
    var address: String = ""
    var latitude: Double? = null
    var longitude: Double? = null
    var date: Date = Date()
    var sms: String = ""
    var phoneNumber: String = ""
    var profileId: Long? = null

    val type: Int get() = alertType
    val place: String get() = address

    /** The stored form: type, subtype, date, address, text, no answer yet (2), title, profile, place, SMS and sender. */
    fun toCall(): Call =
        Call(0L, alertType, description, date, address, text, 2, title, profileId, latitude, longitude, sms, phoneNumber)
}
