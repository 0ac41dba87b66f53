package app.device;

/**
 * The application's injector, implemented by the app's component (AppModule). VyjezdSMS has no
 * injected fields, so it declares no method.
 */
public interface ApplicationInjector {
}
