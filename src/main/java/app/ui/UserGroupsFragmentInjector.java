package app.ui;

/**
 * Injector of UserGroupsFragment, implemented by the fragment component (FeatureComponent). The fragment has no
 * injected fields, so it declares no method.
 */
public interface UserGroupsFragmentInjector {
}
