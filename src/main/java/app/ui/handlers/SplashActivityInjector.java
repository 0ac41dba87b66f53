package app.ui.handlers;

/**
 * Injector of SplashActivity, implemented by the activity component (AppComponent). The activity has no
 * injected fields, so it declares no method.
 */
public interface SplashActivityInjector {
}
