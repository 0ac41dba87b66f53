package response;

import com.gallevio.firehouse.network.NetworkResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A call the server answered with a 2xx status; data is the parsed body (the app's response
 * class, which still carries the server's own result code).
 */
public final class Success extends NetworkResponse<Object, Object> {
    public final Object data;

    public Success(Object data) {
        super((DefaultConstructorMarker) null);
        this.data = data;
    }

    public final Object getData() {
        return this.data;
    }
}
