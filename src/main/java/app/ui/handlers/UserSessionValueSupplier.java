package app.ui.handlers;

import com.gallevio.firehouse.ui.activities.UserSessionActivity;

import app.functions.Function0;
import app.runtime.Lambda;

public final class UserSessionValueSupplier extends Lambda implements Function0 {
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
                return this.activity.c();
            case 1:
                return this.activity.f();
            default:
                return this.activity.d();
        }
    }
}
