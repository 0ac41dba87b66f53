package app.ui.fragment;

/**
 * Injector of ChecklistFragment (the checklist tab), implemented by the fragment component
 * (FeatureComponent). The fragment has no injected fields, so it declares no method.
 */
public interface ChecklistFragmentInjector {
}
