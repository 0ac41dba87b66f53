/*
 * Ties OnboardingOverlayFragment to a Dagger Hilt fragment component. When attached, it rejects
 * re-attachment to a different activity, wraps the host context with this fragment via
 * FragmentComponentManager and fetches the generated component once. getContext, the layout
 * inflater and the default ViewModel factory then hand out objects bound to that component. The
 * component manager is created lazily under a lock.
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

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class OverlayOnboardingFragmentBase extends AnalyticsBaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until injectIfNeeded first runs, then reused; both onAttach and injectIfNeeded depend
     * on that null test.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the read outside the lock in generatedComponent sees a manager another thread
     * has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Captured once with componentContext; decides what getContext returns after the fragment's
     * own context becomes null.
     */
    public boolean disableGetContextFix;
    /**
     * Monitor for the locked second check in generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * The first onAttach call of either overload sets it, so the component step runs once per
     * instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.componentContext;
        // A first attach passes because there is no wrapper yet; a later one throws when the
        // stored wrapper's activity is not the activity given, as for an instance carried over to
        // a recreated activity.
        Preconditions.checkState(
                (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        // Creates the wrapper the first time; a repeat attach to the same activity keeps it, the
        // one the check above examined.
        injectIfNeeded();

        // Guards against running twice, since both onAttach overloads call here. The cast requires
        // generatedComponent() to return an OverlayFragmentInjector.
        if (!injected) {
            injected = true;
            ((OverlayFragmentInjector) generatedComponent()).getClass();
            OnboardingOverlayFragment fragment = (OnboardingOverlayFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        // androidx forwards onAttach(Context) to onAttach(Activity) when the host has an activity,
        // so the check and injection are normally already done when the lines below run, and they
        // then change nothing.
        super.onAttach(context);

        injectIfNeeded();

        // Still false here only if super.onAttach did not reach the Activity overload.
        if (!injected) {
            injected = true;
            ((OverlayFragmentInjector) generatedComponent()).getClass();
            OnboardingOverlayFragment fragment = (OnboardingOverlayFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context also carries this fragment, and the subclass's onCreateView inflates
        // through getLayoutInflater(), which uses this inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories wraps the superclass factory so ViewModels from the default
        // factory come from this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The outer test avoids the lock once a manager exists; the inner test stops two threads
        // from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The object returned here must be of the type the onAttach casts expect.
        return this.componentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        // Body runs once; later calls leave the wrapper and the flag as first set, even if the
        // base context has changed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Once detached, the base context is null and null is returned instead of the stale
        // wrapper, unless the flag disables that.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // In the remaining cases the cached wrapper is returned, created first if absent.
        injectIfNeeded();
        return this.componentContext;
    }
}
