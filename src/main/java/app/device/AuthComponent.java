package app.device;

import app.components.ComponentMarker;
import app.service.MessagingServiceInjector;
import app.service.SmsActionsServiceInjector;

/**
 * Injector for the two services; its only dependency is the app module.
 */
public final class AuthComponent implements MessagingServiceInjector, SmsActionsServiceInjector, ComponentMarker {
    public final AppModule module;

    public AuthComponent(AppModule module) {
        this.module = module;
    }
}
