/*
 * Supplies UserSessionActivity's default ViewModel factory (kind 0), its ViewModelStore (kind 1)
 * or its default creation extras (any other kind), the three values used to obtain a ViewModel for
 * that activity. Nothing is cached: each call asks the activity again.
 */
package app.ui.handlers;

import com.gallevio.firehouse.ui.activities.UserSessionActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserSessionValueSupplier extends Lambda<Object> implements Function0<Object> {
    public final /* synthetic */ int kind;
    public final /* synthetic */ UserSessionActivity activity;

    public /* synthetic */ UserSessionValueSupplier(UserSessionActivity userSessionActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = userSessionActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
