package checklist;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Wraps a one-argument lambda as a LiveData Observer (Kotlin's Observer { ... } conversion); the
 * kind tells the screens apart (4 the splash screen, 5 the session list, 6 the account tab) and does
 * not change what it does.
 */
public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 function;

    public ObserverWrapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    /**
     * Passes the changed value to the lambda and ignores its result.
     */
    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    /**
     * Equal to another Observer adapter wrapping an equal lambda.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return this.function.equals(((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
