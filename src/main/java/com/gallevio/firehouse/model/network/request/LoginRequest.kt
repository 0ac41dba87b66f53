package com.gallevio.firehouse.model.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to an empty string, so an omitted value is sent as "" rather than null.
 */
@Keep
data class LoginRequest(
    @b_2("email") val email: String = "",
    @b_2("licenceKey") val licenceKey: String = "",
    @b_2("userUUID") val userUUID: String = "",
    @b_2("firebaseToken") val firebaseToken: String = "",
    @b_2("pushyToken") val pushyToken: String = "",
    @b_2("deviceInfo") val deviceInfo: String = "")
