/*
 * Coordinates a resumption through the atomic _decision field, which is read and changed only
 * through decisionUpdater. onCancellation takes the same route as onResume, passing the cause as
 * the value. Nothing in this class sets decision 1.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeOnce extends app.coroutines.internal.AbstractResume {

    private volatile int _decision = 0;
    public static final AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumeOnce.class, "_decision");

    public ResumeOnce(app.coroutines.context.CoroutineDispatch uniCont, app.coroutines.context.CoroutineContextBase context) {
        super(uniCont, context);
    }

    @Override
    public final void onCancellation(Object cause) {
        onResume(cause);
    }

    // Decision 0 is claimed as 2; decision 1 resumes the delegate; anything else is a second resume.
    @Override
    public final void onResume(Object value) {
        // The loop exists because the compare-and-set from 0 can lose to another thread changing
        // _decision; the retry then sees the new value, resuming on 1 or throwing on any other
        // value.
        while(true) {
            int decision = ResumeOnce.decisionUpdater.get(this);
            switch(decision) {
                default:
                    throw new IllegalStateException("Already resumed");

                case 0:
                    break;

                case 1:
                    // Resumption goes through the intercepted delegate, with the value converted
                    // by Symbols.toResult and a null last argument.
                    app.coroutines.internal.ResumeHelper.resumeCancellable(app.coroutines.intrinsics.ContinuationUtils.intercepted(this.delegate), Symbols.toResult(value), null);
                    return;
            }

            // Claiming 0 as 2 returns without resuming the delegate, and any later onResume then
            // throws.
            if(ResumeOnce.decisionUpdater.compareAndSet(this, 0, 2)) {
                return;
            }
        }
    }
}
