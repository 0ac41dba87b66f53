package app.alert2;

/**
 * Injector of SMSActionsService, implemented by the service component (AuthComponent); the
 * service's fields are set from that component's module.
 */
public interface HiltIntentServiceEntryPoint {
}
