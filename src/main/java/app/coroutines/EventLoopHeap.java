/*
 * A thread-safe heap of delayed tasks that also keeps lastTime, the floor that scheduleTask raises
 * task times to.
 */
package app.coroutines;

public final class EventLoopHeap extends app.coroutines.internal.ThreadSafeHeap {
    public long lastTime;
}
