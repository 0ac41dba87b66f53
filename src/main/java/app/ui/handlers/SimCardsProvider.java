/*
 * Supplies SimCardsListActivity's view-model parts on demand. Index 0 gives the default
 * ViewModelProvider factory, 1 the ViewModelStore, and any other value the default CreationExtras.
 */
package app.ui.handlers;

import com.gallevio.firehouse.ui.activities.SimCardsListActivity;

public final class SimCardsProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final SimCardsListActivity activity;

    public SimCardsProvider(SimCardsListActivity simCardsListActivity, int i) {
        super(0);
        this.index = i;
        this.activity = simCardsListActivity;
    }

    @Override
    public final Object invoke() {
        // Values are read from the activity at each call. Asking for the store before the activity
        // is attached to its application throws IllegalStateException.
        switch (this.index) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
