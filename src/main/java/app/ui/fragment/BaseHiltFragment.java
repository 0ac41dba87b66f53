/*
 * Connects OnboardingFragment to Hilt. It lazily creates one FragmentComponentManager under
 * double-checked locking, wraps the host context once, and runs injection on the first attach.
 * getContext(), onGetLayoutInflater() and getDefaultViewModelProviderFactory() hand out a
 * Hilt-aware context, inflater and view model factory, so subclass views and view models see this
 * fragment's component. The wrapper, the fallback flag and the injected flag are shared state
 * written during attach. onAttach casts this to OnboardingFragment, so that must be the concrete
 * class.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.AnalyticsBaseFragment;

public abstract class BaseHiltFragment extends AnalyticsBaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean needsContextFallback;
    /**
     * Volatile so that the unlocked first check in generatedComponent() sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the component is fetched, so a later attach skips injection even if that fetch
     * threw.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Passes on a first attach, while the wrapper is still null, or when the wrapper resolves
        // to this same activity. A reattach to a different activity fails here.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Injection happens once, through the component of this fragment
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            OnboardingFragment fragment = (OnboardingFragment) this;
            // getClass() throws NullPointerException if the component is null.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one makes no same-activity check before reusing the
        // wrapper.
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            OnboardingFragment fragment = (OnboardingFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            // super.getContext() is used because this class's getContext() calls back into this
            // method.
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // This is recorded once, along with the wrapper. Later calls to getContext() use it to
            // decide whether to still return a wrapper when the host context is null.
            this.needsContextFallback = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.needsContextFallback) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
