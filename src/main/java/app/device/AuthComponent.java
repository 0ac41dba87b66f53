/*
 * Per-service component that serves the messaging and intent service entry points and holds only
 * the application-wide AppModule it was built over.
 */
package app.device;

import app.alert2.HiltIntentServiceEntryPoint;
import app.alert2.HiltMessagingServiceEntryPoint;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class AuthComponent implements HiltMessagingServiceEntryPoint, HiltIntentServiceEntryPoint, ServiceComponent, GeneratedComponent {
    public final AppModule module;

    public AuthComponent(AppModule module) {
        this.module = module;
    }
}
