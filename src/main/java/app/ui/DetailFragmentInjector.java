package app.ui;

/**
 * Injector of one of the app's fragments, implemented by the fragment component
 * (FeatureComponent). The fragment has no injected fields, so it declares no method.
 */
public interface DetailFragmentInjector {
}
