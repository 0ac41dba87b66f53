/*
 * Carries the email, licence key, user UUID and device info of a licence check under the JSON keys
 * given by SerializedName. The main constructor requires all four fields to be non-null. The
 * no-argument constructor passes empty strings through it, so an instance built by either
 * constructor holds four non-null strings. equals, hashCode and toString each use all four fields
 * in declaration order.
 */
package com.gallevio.firehouse.model.network.request;

import ui.layout.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import util.StringUtils;

import com.google.gson.annotations.SerializedName;

public final class CheckUserLicenceRequest {

    @SerializedName("email")
    private final String email;
    @SerializedName("licenceKey")
    private final String licenceKey;
    @SerializedName("userUUID")
    private final String userUUID;
    @SerializedName("deviceInfo")
    private final String deviceInfo;

    /**
     * Delegating to the checking constructor with empty strings keeps the non-null rule. That is
     * why hashCode can call hashCode on email and deviceInfo without a null test.
     */
    public CheckUserLicenceRequest() {
        this("", "", "", "");
    }

    @Override
    public final int hashCode() {
        // Uses the same four fields as equals, so equal requests produce equal hash codes. email's
        // hash times 31 starts the value and deviceInfo's hash is added last.
        int hash = HashUtils.addHash(HashUtils.addHash(this.email.hashCode() * 31, 31, this.licenceKey), 31, this.userUUID);
        return this.deviceInfo.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return StringUtils.newBuilder("CheckUserLicenceRequest(email=", this.email, ", licenceKey=", this.licenceKey, ", userUUID=").append(this.userUUID)
                .append(", deviceInfo=").append(this.deviceInfo).append(")").toString();
    }

    /**
     * Every parameter is checked before any field is assigned, so a null argument throws before
     * the object is complete. The exception names the first null parameter in this order.
     */
    public CheckUserLicenceRequest(String email, String licenceKey, String userUUID, String deviceInfo) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(licenceKey, "licenceKey");
        Intrinsics.checkNotNullParameter(userUUID, "userUUID");
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        this.email = email;
        this.licenceKey = licenceKey;
        this.userUUID = userUUID;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckUserLicenceRequest)) {
            return false;
        }
        CheckUserLicenceRequest checkUserLicenceRequest = (CheckUserLicenceRequest) obj;
        return Intrinsics.areEqual(this.email, checkUserLicenceRequest.email) && Intrinsics.areEqual(this.licenceKey, checkUserLicenceRequest.licenceKey) && Intrinsics.areEqual(this.userUUID, checkUserLicenceRequest.userUUID) && Intrinsics.areEqual(this.deviceInfo, checkUserLicenceRequest.deviceInfo);
    }
}
