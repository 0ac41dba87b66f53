package app.ui;

/**
 * Injector of UserFragment, implemented by the fragment component (FeatureComponent). The fragment has no
 * injected fields, so it declares no method.
 */
public interface UserFragmentInjector {
}
