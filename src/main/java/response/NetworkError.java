package response;

import com.gallevio.firehouse.network.NetworkResponse;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A call that never got an answer: no connection, a timeout or a broken stream.
 */
public final class NetworkError extends NetworkResponse<Object, Object> {
    public final IOException error;

    public NetworkError(IOException error) {
        super((DefaultConstructorMarker) null);
        this.error = error;
    }

    public final IOException getError() {
        return this.error;
    }
}
