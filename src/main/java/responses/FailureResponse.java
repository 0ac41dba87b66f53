package responses;

import com.gallevio.firehouse.network.NetworkResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A call the server answered with an error status; value is the error body parsed into the
 * error type of the API method (null when the body could not be read), code the HTTP status.
 */
public final class FailureResponse extends NetworkResponse<Object, Object> {
    public final Object value;
    public final int code;

    public FailureResponse(Object value, int code) {
        super((DefaultConstructorMarker) null);
        this.value = value;
        this.code = code;
    }

    public final Object getValue() {
        return this.value;
    }

    public final int getCode() {
        return this.code;
    }
}
