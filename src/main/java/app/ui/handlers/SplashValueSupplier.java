package app.ui.handlers;

import com.gallevio.firehouse.ui.activities.SplashActivity;

import app.functions.Function0;
import app.runtime.Lambda;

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
                return this.activity.c();
            case 1:
                return this.activity.f();
            default:
                return this.activity.d();
        }
    }
}
