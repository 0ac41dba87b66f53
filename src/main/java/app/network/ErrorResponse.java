package app.network;

import com.gallevio.firehouse.network.NetworkResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A call that failed on this side: no stored login to send, or an answer that could not be read.
 */
public final class ErrorResponse extends NetworkResponse<Object, Object> {
    public final Throwable error;

    public ErrorResponse(Throwable error) {
        super((DefaultConstructorMarker) null);
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
