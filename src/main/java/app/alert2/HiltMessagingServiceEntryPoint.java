package app.alert2;

/**
 * Injector of FirebaseCloudMessagingService, implemented by the service component
 * (AuthComponent); the service's fields are set from that component's module.
 */
public interface HiltMessagingServiceEntryPoint {
}
