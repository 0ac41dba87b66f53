/*
 * Supplies RegisterActivity's view-model parts on demand. Index 0 returns the default
 * ViewModelProvider factory, 1 the ViewModelStore, and any other value the default CreationExtras.
 */
package app.ui.handlers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.gallevio.firehouse.ui.activities.RegisterActivity;

public final class RegisterProvider extends Lambda<Object> implements Function0<Object> {
    public final int index;
    public final RegisterActivity activity;

    public RegisterProvider(RegisterActivity registerActivity, int i) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.index = i;
        this.activity = registerActivity;
    }

    @Override
    public final Object invoke() {
        // Each call reads from the activity at that moment. getViewModelStore throws
        // IllegalStateException if called before the activity is attached to its application.
        switch (index) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
