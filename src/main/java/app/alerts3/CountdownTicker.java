/*
 * Publishes a countdown to the owner's errorLiveData. Each onTick posts a TimerViewState holding
 * the remaining milliseconds, and onFinish posts one holding null.
 */
package app.alerts3;

import android.os.CountDownTimer;

import app.email.TimerViewState;

public final class CountdownTicker extends CountDownTimer {
    public final AlertViewModel2 owner;

    public CountdownTicker(long millisInFuture, AlertViewModel2 alertViewModel2) {
        // The 1000 ms interval gives one tick per second until millisInFuture runs out.
        super(millisInFuture, 1000L);
        owner = alertViewModel2;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        owner.errorLiveData.setValue(new TimerViewState(null));
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        owner.errorLiveData.setValue(new TimerViewState(millisUntilFinished));
    }
}
