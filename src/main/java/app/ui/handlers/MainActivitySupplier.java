/*
 * Returns one of three values from the wrapped MainActivity, chosen by index. Unlike the login and
 * onboarding suppliers, 0 gives the ViewModelStore and 1 the default provider factory; any other
 * value gives the default creation extras.
 */
package app.ui.handlers;

import com.gallevio.firehouse.ui.activities.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainActivitySupplier extends Lambda implements Function0<Object> {
    public final int index;

    public final MainActivity activity;

    public MainActivitySupplier(MainActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return activity.getViewModelStore();
            case 1:
                return activity.getDefaultViewModelProviderFactory();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
