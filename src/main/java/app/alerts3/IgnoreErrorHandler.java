/*
 * Error callback that accepts an ApiNetworkError and returns Unit without acting on it. One shared
 * INSTANCE is created when the class loads.
 */
package app.alerts3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.gallevio.firehouse.network.ApiNetworkError;
import kotlin.Unit;

public final class IgnoreErrorHandler extends Lambda implements Function1 {
    public static final IgnoreErrorHandler INSTANCE;

    public IgnoreErrorHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object result) {
        // The cast throws ClassCastException for other types, and a null argument fails the null
        // check.
        Intrinsics.checkNotNullParameter((ApiNetworkError) result, "it");
        return Unit.INSTANCE;
    }

    static {
        IgnoreErrorHandler ignoreErrorHandler = new IgnoreErrorHandler(1);

        INSTANCE = ignoreErrorHandler;
    }
}
