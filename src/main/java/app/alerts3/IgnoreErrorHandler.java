package app.alerts3;

import J7.k_2;
import J7.l_2;
import I7.c_2;
import com.gallevio.firehouse.network.ApiNetworkError;
import w7.p_2;

public final class IgnoreErrorHandler extends l_2 implements c_2 {
    /**
     * Shared instance whose handler returns without reacting to the error.
     */
    public static final IgnoreErrorHandler INSTANCE;

    public IgnoreErrorHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object k(Object result) {
        k_2.f((ApiNetworkError) result, "it");
        return p_2.a;
    }

    static {
        IgnoreErrorHandler ignoreErrorHandler = new IgnoreErrorHandler(1);

        INSTANCE = ignoreErrorHandler;
    }
}
