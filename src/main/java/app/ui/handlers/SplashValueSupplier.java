/*
 * Supplies SplashActivity's default ViewModel factory (kind 0), its ViewModelStore (kind 1) or its
 * default creation extras (any other kind), the three values used to obtain a ViewModel from the
 * activity. Nothing is cached: each call asks the activity again.
 */
package app.ui.handlers;

import com.gallevio.firehouse.ui.activities.SplashActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashValueSupplier extends Lambda implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ SplashActivity activity;

    public /* synthetic */ SplashValueSupplier(SplashActivity splashActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = splashActivity;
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
