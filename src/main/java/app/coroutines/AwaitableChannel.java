/*
 * A concrete awaitable channel whose constructor passes the context and the open-close flag
 * straight to the abstract channel.
 */
package app.coroutines;

public class AwaitableChannel extends AbstractChannel implements Awaitable {

    public AwaitableChannel(app.coroutines.context.CoroutineContextBase context, boolean requestOpenClose) {
        super(context, requestOpenClose);
    }

}
