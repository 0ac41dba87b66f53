/*
 * View state holding an optional counter value; equals compares it null-safely and hashCode
 * returns 0 for null, so two states without a counter are equal and hash alike.
 */
package app.email;

import kotlin.jvm.internal.Intrinsics;

public final class TimerViewState {
    public final Long counterValue;

    public TimerViewState(Long counterValue) {
        this.counterValue = counterValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimerViewState) || !Intrinsics.areEqual(this.counterValue, ((TimerViewState) obj).counterValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Long value = this.counterValue;
        if (value == null) {
            return 0;
        }
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "TimerViewState(counterValue=" + this.counterValue + ")";
    }
}
