/*
 * Restarts the owner's countdown. When resumed, it cancels any CountDownTimer held in the owner's
 * repository field, then stores and starts a new CountdownTicker for durationMillis. j builds a
 * fresh copy through m and runs q on that copy, so each run uses its own instance with the same
 * owner and duration.
 */
package app.alerts3;

import android.os.CountDownTimer;

public final class CountdownStartContinuation extends C7.i_2 implements I7.e_2 {
    public final AlertViewModel2 owner;
    public final long durationMillis;

    public CountdownStartContinuation(long durationMillis, A7.d_2 completion, AlertViewModel2 alertViewModel2) {
        super(2, completion);
        owner = alertViewModel2;
        this.durationMillis = durationMillis;
    }

    @Override
    public final Object j(Object obj, Object completion) {
        return ((CountdownStartContinuation) m((A7.d_2) completion, (T7.x_2) obj)).q(w7.p_2.a);
    }

    @Override
    public final A7.d_2 m(A7.d_2 completion, Object obj) {
        return new CountdownStartContinuation(durationMillis, completion, owner);
    }

    @Override
    public final Object q(Object obj) {
        L7.a_2.R(obj);
        AlertViewModel2 alertViewModel2 = owner;
        CountDownTimer timer = alertViewModel2.repository;
        // Cancelling first stops the old timer from also posting ticks to the same owner. The null
        // check covers the case where no timer has been stored yet.
        if (timer != null) {
            timer.cancel();
        }
        // The new timer is stored before start is called, and the started timer is q's result.
        return (alertViewModel2.repository = new CountdownTicker(durationMillis, alertViewModel2)).start();
    }
}
