/*
 * Returns one of three values from the wrapped InternalSMSProfilesActivity, chosen by index: 0
 * gives its default ViewModel provider factory, 1 its ViewModelStore, and any other value its
 * default creation extras. These are the inputs a lazy ViewModel lookup takes.
 */
package app.ui.handlers;

import com.gallevio.firehouse.ui.activities.InternalSMSProfilesActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InternalSmsProfilesSupplier extends Lambda<Object> implements Function0<Object> {
    public final int index;

    public final InternalSMSProfilesActivity activity;

    public InternalSmsProfilesSupplier(InternalSMSProfilesActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
               return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
