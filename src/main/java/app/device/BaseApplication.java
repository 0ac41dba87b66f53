/*
 * Base Application that owns the Hilt application component. The component manager builds the
 * component when it is first asked for it, and onCreate asks for it once, before the framework's
 * own onCreate runs.
 */
package app.device;

import android.app.Application;

import com.gallevio.firehouse.VyjezdSMS;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new LocationProviderChecker(this, 0));

    @Override
    public final Object generatedComponent() {
        return this.componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ApplicationInjector component = (ApplicationInjector) this.componentHolder.generatedComponent();
            // The cast requires the running application to be the imported subclass. Any other
            // subclass throws ClassCastException here.
            VyjezdSMS sms = (VyjezdSMS) this;
            component.getClass();
        }
        super.onCreate();
    }
}
