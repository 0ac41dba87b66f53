/*
 * Base for time-ordered tasks held in an event loop's heap; each task keeps its target time in
 * nanoTime, an index set to -1 at construction, and a heap field holding either the owning heap or
 * the Symbols.DISPOSED marker. scheduleTask adds the task to a delayed queue while holding the
 * task's lock and then the queue's, and it raises the task's time so that it is not behind the
 * queue's lastTime. dispose removes the task from its heap and marks it DISPOSED; after that,
 * scheduleTask reports 2 and setHeap throws. compareTo orders tasks by the sign of the nanoTime
 * difference.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class DelayedTask implements Runnable, Comparable, DisposableHandle {
    public long nanoTime;

    public int index;
    /**
     * Holds the heap the task was placed in, or Symbols.DISPOSED once disposed; it is volatile,
     * and getHeap reads it without locking.
     */
    private volatile Object heap;

    public DelayedTask(long t) {
        this.nanoTime = t;
        this.index = -1;
    }

    /**
     * Returns the heap only while the field holds a ThreadSafeHeap; before placement, or after
     * disposal when the field holds the marker, it returns null.
     */
    public final app.coroutines.internal.ThreadSafeHeap getHeap() {
        Object unsafe = this.heap;
        if(unsafe instanceof app.coroutines.internal.ThreadSafeHeap) {
            return (app.coroutines.internal.ThreadSafeHeap)unsafe;
        }
        return null;
    }

    // Returns 0 when queued, 1 when the event loop is completed, 2 when this task was disposed.
    public final int scheduleTask(long tickTime, EventLoopHeap delayedQueue, EventLoop eventLoop) {
        // The task lock is held for the whole insertion, so a dispose, which takes the same lock,
        // runs either wholly before it (and this call returns 2) or wholly after the add.
        synchronized(this) {
            if(this.heap == Symbols.DISPOSED) {
                return 2;
            } else {
                synchronized(delayedQueue) {
                    DelayedTask[] queued = delayedQueue.array;
                    DelayedTask nextDelayedTask;
                    if(queued != null) {
                        // Slot 0 of the queue array is read as the next task; a null array or a
                        // null slot both mean the queue is treated as empty.
                        nextDelayedTask = queued[0];
                    } else {
                        nextDelayedTask = null;
                    }
                    AtomicReferenceFieldUpdater referenceUpdater = EventLoop.referenceUpdater;

                    // A nonzero completed flag on the event loop rejects the task before any queue
                    // state changes.
                    if(EventLoop.completedUpdater.get(eventLoop) != 0) {
                        return 1;
                    } else {
                        long schedTime;

                        if(nextDelayedTask == null) {
                            // With an empty queue, lastTime is simply set to the current tick.
                            delayedQueue.lastTime = tickTime;
                        } else {
                            schedTime = nextDelayedTask.nanoTime;

                            // Times are compared by the sign of their difference rather than
                            // directly; for example, a next task at 100 and a tick of 150 give
                            // -50, so tickTime becomes 100.
                            if(schedTime - tickTime < 0L) {
                                tickTime = schedTime;
                            }

                            // lastTime only moves forward: with lastTime 90, a tickTime of 100
                            // sets it to 100, while a tickTime of 80 leaves it at 90.
                            if(tickTime - delayedQueue.lastTime > 0L) {
                                delayedQueue.lastTime = tickTime;
                            }
                        }

                        schedTime = this.nanoTime;
                        long lastTime = delayedQueue.lastTime;

                        // A task due before lastTime is pulled up to it; for example, nanoTime 70
                        // with lastTime 100 becomes 100, so the task is not queued with a time
                        // behind lastTime.
                        if(schedTime - lastTime < 0L) {
                            this.nanoTime = lastTime;
                        }

                        delayedQueue.add(this);
                        return 0;
                    }
                }
            }
        }
    }

    /**
     * Throws IllegalArgumentException once the task is disposed, so a disposed task cannot be
     * attached to a heap again.
     */
    public final void setHeap(EventLoopHeap heap) {
        if(this.heap == Symbols.DISPOSED) {
            throw new IllegalArgumentException("Failed requirement.");
        } else {
            this.heap = heap;
        }
    }

    @Override
    public final int compareTo(Object other) {
        DelayedTask otherJob = (DelayedTask)other;
        // Only the sign of the difference is returned; for example, times 5 and 3 give 2, which
        // becomes 1.
        long nanoTime = this.nanoTime - otherJob.nanoTime;
        return nanoTime > 0L ? 1 : (nanoTime < 0L ? -1 : 0);
    }

    @Override
    public final void dispose() {
        // A second call finds DISPOSED and returns without touching any heap, so repeated disposal
        // has no further effect.
        synchronized(this) {
            Object local = this.heap;

            if(local == Symbols.DISPOSED) {
                return;
            }

            app.coroutines.internal.ThreadSafeHeap heap;

            // Removal only happens when the owner is an EventLoopHeap; any other value leaves no
            // heap to update.
            if(local instanceof EventLoopHeap) {
                heap = (EventLoopHeap)local;
            } else {
                heap = null;
            }

            if(heap != null) {
                heap.remove(this);
            }

            // The marker is set even when no heap held the task, so a later scheduleTask returns
            // 2.
            this.heap = Symbols.DISPOSED;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Delayed[nanos=");
        sb.append(this.nanoTime);
        sb.append(']');
        return sb.toString();
    }
}
