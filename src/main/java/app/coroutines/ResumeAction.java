/*
 * Routes a job's completion to its target according to mode. invoke casts the incoming value to a
 * Throwable and calls handle the same way in every branch, then returns Unit. handle does the work
 * for each mode.
 */
package app.coroutines;

import kotlin.Unit;

/**
 * The mode picks what happens on completion:
 * 0    disposes the target handle
 * 1    passes the cause to the target callback
 * 2    resumes the target with the job's final state
 * else resumes the target with Unit
 */
public final class ResumeAction extends ResumeTask {

    public final int mode;

    /**
     * The object acted on; its expected type depends on mode, and a mismatched type fails with
     * ClassCastException in handle.
     */
    public final Object target;

    /**
     * lastState is stored as target without any check; its type is only tested by the cast in
     * handle.
     */
    public ResumeAction(Object lastState, int mode) {
        this.mode = mode;
        this.target = lastState;
    }

    @Override
    public final Object invoke(Object value) {
        switch(mode) {
            case 0:
                // A value that is not a Throwable fails this cast with ClassCastException, while
                // null passes through as a null cause.
                handle((Throwable)value);
                return Unit.INSTANCE;
            case 1:
                handle((Throwable)value);
                return Unit.INSTANCE;
            case 2:
                handle((Throwable)value);
                return Unit.INSTANCE;
            default:
                handle((Throwable)value);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final void handle(Throwable cause) {
        switch(mode) {
            case 0:
                ((DisposableHandle)this.target).dispose();
                break;
            case 1:
                ((app.functions.CancelFuture)this.target).invoke(cause);
                break;
            case 2:
                // Mode 2 ignores the cause and reads the job's current state instead.
                Object state = getJob().getState();

                // An exceptional completion resumes the continuation with a failure result
                // wrapping its cause; any other state is first unboxed by Symbols.unboxState.
                if(state instanceof CompletedExceptionally) {
                    ResumeContinuation continuation = (ResumeContinuation)target;
                    continuation.resumeWith(app.result.Result.failure(((CompletedExceptionally)state).cause));
                } else {
                    ResumeContinuation continuation = (ResumeContinuation)target;
                    continuation.resumeWith(Symbols.unboxState(state));
                }
                break;
            default:
                // The default branch ignores the cause and always resumes with Unit.
                Unit unit = Unit.INSTANCE;
                ((Continuation)target).resumeWith(unit);
                break;
        }
    }
}
