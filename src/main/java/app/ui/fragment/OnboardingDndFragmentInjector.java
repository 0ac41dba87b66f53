package app.ui.fragment;

/**
 * Injector of OnboardingDndFragment (the DND step), implemented by the fragment component (FeatureComponent). The fragment has no
 * injected fields, so it declares no method.
 */
public interface OnboardingDndFragmentInjector {
}
