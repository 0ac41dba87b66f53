/*
 * Adds an await method, taking a continuation state, to the channel base.
 */
package app.coroutines;

import app.alerts3.ContinuationState;

public interface Awaitable extends ChannelBase {

    public abstract Object await(ContinuationState completion);

}
