/*
 * A delayed task that, when run, resumes its stored continuation on the stored event loop instead
 * of running code itself; toString appends the continuation to the base text.
 */
package app.coroutines;

public final class DelayedResume extends DelayedTask {

    public final EventLoop eventLoop;
    public final Continuation continuation;

    public DelayedResume(EventLoop loop, long t, Continuation cont) {
        super(t);
        this.eventLoop = loop;
        this.continuation= cont;
    }

    @Override
    public final void run() {
        this.continuation.resumeOn(this.eventLoop);
    }

    @Override
    public final String toString() {
        return super.toString() + this.continuation;
    }
}
