package factories;

import app.common.ExceptionMapper;
import app.data.AlertStore;
import app.network.NetworkProviders;

/**
 * The component's factory of the remote settings store: provides it from the module it belongs
 * to.
 */
public final class StoreFactory {
    private StoreFactory() {
    }

    public static AlertStore create(ExceptionMapper module) {
        return NetworkProviders.provideAlertStore(module);
    }
}
