/*
 * Gathers a new user's registration data: email, names, address, the ico and dic strings, two push
 * tokens and the conditions flag, each written under its SerializedName key. The full constructor
 * requires all eleven string fields to be non-null. The no-argument constructor feeds it empty
 * strings, with country "CZ" and conditions false. hashCode, equals and toString read all twelve
 * fields in declaration order, so adding a field means extending all three together.
 */
package com.gallevio.firehouse.model.network.request;

import ui.layout.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import util.StringUtils;

import com.google.android.gms.internal.measurement.ToStringParts;

import com.google.gson.annotations.SerializedName;

public final class RegisterUserRequest {

    @SerializedName("email")
    private final String email;
    @SerializedName("firstName")
    private final String firstName;
    @SerializedName("lastName")
    private final String lastName;
    @SerializedName("street")
    private final String street;
    @SerializedName("city")
    private final String city;
    @SerializedName("zipCode")
    private final String zipCode;
    @SerializedName("country")
    private final String country;
    @SerializedName("ico")
    private final String ico;
    @SerializedName("dic")
    private final String dic;
    @SerializedName("firebaseToken")
    private final String firebaseToken;
    @SerializedName("pushyToken")
    private final String pushyToken;
    /**
     * This flag is written as a JSON boolean under the key conditions. It is the only primitive
     * field and the only one the constructor does not null-check.
     */
    @SerializedName("conditions")
    private final boolean conditions;

    /**
     * Every string starts empty except country, which starts as "CZ", and conditions starts as
     * false. These defaults still pass through the full constructor's null checks.
     */
    public RegisterUserRequest() {
        this("", "", "", "", "", "", "CZ", "", "", "", "", false);
    }

    @Override
    public final int hashCode() {
        // Starts from email's hash times 31, then folds each later string in with 31 in
        // declaration order, ending at pushyToken. Every field is non-null after construction, so
        // no null tests appear.
        int hash = HashUtils.addHash(this.email.hashCode() * 31, 31, this.firstName);
        hash = HashUtils.addHash(hash, 31, this.lastName);
        hash = HashUtils.addHash(hash, 31, this.street);
        hash = HashUtils.addHash(hash, 31, this.city);
        hash = HashUtils.addHash(hash, 31, this.zipCode);
        hash = HashUtils.addHash(hash, 31, this.country);
        hash = HashUtils.addHash(hash, 31, this.ico);
        hash = HashUtils.addHash(hash, 31, this.dic);
        hash = HashUtils.addHash(hash, 31, this.firebaseToken);
        hash = HashUtils.addHash(hash, 31, this.pushyToken);
        // conditions adds 1 when true and 0 when false. Two requests that differ only in that flag
        // therefore have hash codes exactly one apart.
        return hash + (this.conditions ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringUtils.newBuilder("RegisterUserRequest(email=", this.email, ", firstName=", this.firstName, ", lastName=");
        ToStringParts.C(sb, this.lastName, ", street=", this.street, ", city=");
        ToStringParts.C(sb, this.city, ", zipCode=", this.zipCode, ", country=");
        ToStringParts.C(sb, this.country, ", ico=", this.ico, ", dic=");
        ToStringParts.C(sb, this.dic, ", firebaseToken=", this.firebaseToken, ", pushyToken=");
        // pushyToken and conditions are appended directly, and the boolean prints as true or false
        // before the closing parenthesis.
        sb.append(this.pushyToken);
        sb.append(", conditions=");
        sb.append(this.conditions);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The eleven strings are checked in parameter order before any field is set. The first null
     * argument decides which name the NullPointerException reports, and no partly filled object
     * results.
     */
    public RegisterUserRequest(String email, String firstName, String lastName, String street, String city, String zipCode, String country, String ico, String dic, String firebaseToken, String pushyToken, boolean conditions) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(street, "street");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(zipCode, "zipCode");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(ico, "ico");
        Intrinsics.checkNotNullParameter(dic, "dic");
        Intrinsics.checkNotNullParameter(firebaseToken, "firebaseToken");
        Intrinsics.checkNotNullParameter(pushyToken, "pushyToken");
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.street = street;
        this.city = city;
        this.zipCode = zipCode;
        this.country = country;
        this.ico = ico;
        this.dic = dic;
        this.firebaseToken = firebaseToken;
        this.pushyToken = pushyToken;
        this.conditions = conditions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterUserRequest)) {
            return false;
        }
        RegisterUserRequest registerUserRequest = (RegisterUserRequest) obj;
        // Strings are compared with Intrinsics.areEqual and the flag with ==. The && chain returns
        // false at the first differing field, checking email first and conditions last.
        return Intrinsics.areEqual(this.email, registerUserRequest.email) && Intrinsics.areEqual(this.firstName, registerUserRequest.firstName) && Intrinsics.areEqual(this.lastName, registerUserRequest.lastName) && Intrinsics.areEqual(this.street, registerUserRequest.street) && Intrinsics.areEqual(this.city, registerUserRequest.city) && Intrinsics.areEqual(this.zipCode, registerUserRequest.zipCode) && Intrinsics.areEqual(this.country, registerUserRequest.country) && Intrinsics.areEqual(this.ico, registerUserRequest.ico) && Intrinsics.areEqual(this.dic, registerUserRequest.dic) && Intrinsics.areEqual(this.firebaseToken, registerUserRequest.firebaseToken) && Intrinsics.areEqual(this.pushyToken, registerUserRequest.pushyToken) && this.conditions == registerUserRequest.conditions;
    }
}
