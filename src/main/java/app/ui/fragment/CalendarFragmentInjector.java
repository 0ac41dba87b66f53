package app.ui.fragment;

/**
 * Injector of CalendarFragment, implemented by the fragment component (FeatureComponent). The fragment has no
 * injected fields, so it declares no method.
 */
public interface CalendarFragmentInjector {
}
