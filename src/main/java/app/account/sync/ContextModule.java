package app.account.sync;

import app.device.BaseApplication;

/**
 * The application context module of the app's component: holds the application every provider
 * that needs a Context reads.
 */
public final class ContextModule {
    public final BaseApplication application;

    public ContextModule(BaseApplication application) {
        this.application = application;
    }
}
