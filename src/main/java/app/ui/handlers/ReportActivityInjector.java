package app.ui.handlers;

/**
 * Injector of one of the app's activities, implemented by the activity component (AppComponent).
 * The activity has no injected fields, so it declares no method.
 */
public interface ReportActivityInjector {
}
