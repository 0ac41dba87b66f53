/*
 * The contract for resuming a continuation after a delay, or for running a block on timeout and
 * getting back a disposable handle.
 */
package app.coroutines;

public interface Delay {
    void scheduleResumeAfterDelay(long tickTime, Continuation continuation);

    DisposableHandle invokeOnTimeout(long timeMillis, BlockTask block, app.coroutines.context.CoroutineContextBase context);
}
