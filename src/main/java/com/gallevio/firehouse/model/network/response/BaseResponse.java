/*
 * Base for server replies that carry a numeric result code and a description, mapped by Gson from
 * responseResult and responseDescription. The constants name the codes 0 to 9. Constructed
 * instances start with code 0 and an empty description, which deserialized JSON values can
 * replace.
 */
package com.gallevio.firehouse.model.network.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    public static final int $stable = 0;

    /**
     * Result codes 1 to 9; the success code 0 is also the default value of responseResult.
     */
    public static final int RESPONSE_ERROR = 1;
    public static final int RESPONSE_INVALID_MULTIPLE_SESSIONS = 2;
    public static final int RESPONSE_INVALID_CREDENTIALS = 3;
    public static final int RESPONSE_USER_BLOCKED = 4;
    public static final int RESPONSE_INVALID_SESSION = 5;
    public static final int RESPONSE_ILLEGAL_APP_USAGE = 6;
    public static final int RESPONSE_USER_ALREADY_EXISTS = 7;
    public static final int RESPONSE_USER_NOT_EXISTS = 8;
    public static final int RESPONSE_USER_NOT_ACTIVATED = 9;

    public static final int RESPONSE_SUCCESS = 0;
    public static final Companion Companion = new Companion();
    @SerializedName("responseResult")
    private final int responseResult;
    @SerializedName("responseDescription")
    private final String responseDescription;

    public static final class Companion {
        private Companion() {
        }

    }

    public final int getResponseResult() {
        return this.responseResult;
    }

    public final String getResponseDescription() {
        return this.responseDescription;
    }

    public BaseResponse() {
        // Mask 3 has bit 1 set, so the 0 passed here is discarded in favour of the default 0.
        this(0, 3);
    }

    // Bit 1 of defaultsMask makes responseResult fall back to 0.
    public BaseResponse(int responseResult, int defaultsMask) {
        this.responseResult = (defaultsMask & 1) != 0 ? 0 : responseResult;
        // Always starts empty whatever the arguments, since neither constructor accepts a
        // description.
        this.responseDescription = "";
    }
}
