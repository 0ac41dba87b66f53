/*
 * Login reply extended with first-login and last-check strings and a list of user sessions, all
 * defaulting to empty values.
 */
package com.gallevio.firehouse.model.network.response;

import java.util.List;

import kotlin.collections.EmptyList;

import com.google.gson.annotations.SerializedName;

public final class ExtendedUserResponse extends LoginResponse {

    @SerializedName("firstTimeUserLoggedIn")
    private final String firstTimeUserLoggedIn;
    @SerializedName("lastTimeUserChecked")
    private final String lastTimeUserChecked;
    @SerializedName("userSessions")
    private final List<UserSession> userSessions;

    public final List<UserSession> getUserSessions() {
        return this.userSessions;
    }

    public ExtendedUserResponse() {
        // Mask 7 sets all three default bits in LoginResponse, so the null arguments are replaced
        // by empty strings before any null check runs.
        super(null, null, null, 7, null);
        this.firstTimeUserLoggedIn = "";
        this.lastTimeUserChecked = "";
        // EmptyList is Kotlin's shared read-only empty list, so callers must not try to add to
        // this default.
        this.userSessions = EmptyList.INSTANCE;
    }
}
