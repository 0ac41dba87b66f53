/*
 * Login reply holding an email, a licence key and an access token on top of BaseResponse's result
 * code. Both secondary constructors funnel into the three-argument one, so the string fields are
 * never null after construction.
 */
package com.gallevio.firehouse.model.network.response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class LoginResponse extends BaseResponse {

    public static final int $stable = 0;
    @SerializedName("email")
    private final String email;
    @SerializedName("licenceKey")
    private final String licenceKey;
    @SerializedName("accessToken")
    private final String accessToken;

    public final String getEmail() {
        return this.email;
    }

    public final String getLicenceKey() {
        return this.licenceKey;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public LoginResponse(String email, String licenceKey, String accessToken) {
        // Null arguments fail here. When their bits are set, the masked constructor swaps nulls
        // for empty strings before reaching this point.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(licenceKey, "licenceKey");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        this.email = email;
        this.licenceKey = licenceKey;
        this.accessToken = accessToken;
    }

    // Every argument whose bit is set in defaultsMask is replaced by "".
    public LoginResponse(String email, String licenceKey, String accessToken, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 1 controls email, bit 2 licenceKey and bit 4 accessToken; a mask of 2 keeps email
        // and accessToken but blanks licenceKey.
        this((defaultsMask & 1) != 0 ? "" : email, (defaultsMask & 2) != 0 ? "" : licenceKey, (defaultsMask & 4) != 0 ? "" : accessToken);
    }

    public LoginResponse() {
        this(null, null, null, 7, null);
    }

}
