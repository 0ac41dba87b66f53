/*
 * Holds six string fields that Gson writes under the given JSON keys; each defaults to an empty
 * string, and @Keep stops shrinking from removing the class.
 */
package com.gallevio.firehouse.model.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginRequest(
    @SerializedName("email") val email: String = "",
    @SerializedName("licenceKey") val licenceKey: String = "",
    @SerializedName("userUUID") val userUUID: String = "",
    @SerializedName("firebaseToken") val firebaseToken: String = "",
    @SerializedName("pushyToken") val pushyToken: String = "",
    @SerializedName("deviceInfo") val deviceInfo: String = "")
