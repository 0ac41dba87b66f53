package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gallevio.firehouse.ui.fragments.UserFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class UserFragmentBase extends AnalyticsBaseFragment implements GeneratedComponentManager<Object> {
  // Lock guarding the lazy creation of the component manager.
  public final Object componentLock = new Object();

  // Holds the fragment's component manager.
  public volatile FragmentComponentManager componentManager;

  // Context that the fragment component is attached to, or null until it is created.
  public FragmentContextWrapper componentContext;

  // When true, getContext() returns the component context even without a base context.
  public boolean hasCachedContext;

  // Holds whether this fragment has been injected.
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = componentContext;
    // A second attach must be to the same activity; a retained fragment reattached to a new
    // activity fails here instead of keeping a component context built for the old one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureComponentContext();
    // Both onAttach overloads can run for one attach; the flag keeps the component lookup to a
    // single run, whichever runs first.
    if (!injected) {
      injected = true;
      // Only checks that the generated component is present.
      UserFragmentInjector injector = (UserFragmentInjector) generatedComponent();
      UserFragment fragment = (UserFragment) this;
      injector.getClass();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      // Only checks that the generated component is present.
      UserFragmentInjector injector = (UserFragmentInjector) generatedComponent();
      UserFragment fragment = (UserFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Views inflated by this fragment get a context wrapping the fragment, so lookups from a view
    // can reach the fragment component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * @return the generated component managed by hilt.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the volatile field makes a manager built on one thread visible to
    // others, and the lock makes sure only one manager is ever built.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  /**
   * Lazily creates the fragment component context from the base context of this fragment and
   * saves it into {@link #componentContext}.
   */
  public final void ensureComponentContext() {
    if (this.componentContext == null) {
      Context superContext = super.getContext();
      this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
      // The flag is read only once, when the wrapper is first created, and is never reset
      // afterwards.
      hasCachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * @return the fragment component context, or null when there is no base context.
   */
  @Override
  public final Context getContext() {
    // After detach the base context is null, so this returns null unless the flag set at creation
    // keeps the wrapper available.
    if (super.getContext() == null && !this.hasCachedContext) {
      return null;
    }
    ensureComponentContext();
    return this.componentContext;
  }
}
