package app.ui;

/**
 * Injector of SmsProfilesFragment, implemented by the fragment component (FeatureComponent). The fragment has no
 * injected fields, so it declares no method.
 */
public interface ListFragmentInjector {
}
