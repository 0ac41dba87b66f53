package app.ui.home;

/**
 * Injector of HomeFragment, implemented by the fragment component (FeatureComponent). The fragment has no
 * injected fields, so it declares no method.
 */
public interface HomeFragmentInjector {
}
