/*
 * Connects OnboardingFragmentAlt to Hilt, with the component cast to FragmentInjectorAlt. On the
 * first attach, injected is set and the component is fetched. onGetLayoutInflater() and
 * getDefaultViewModelProviderFactory() wrap the superclass results, so inflation and view model
 * creation go through Hilt. getContext() returns the wrapper built once in initComponentContext().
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

public abstract class BaseHiltFragmentAlt extends AnalyticsBaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean needsContextFallback;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Injection happens once, through the component of this fragment
            FragmentInjectorAlt injector = (FragmentInjectorAlt) generatedComponent();
            // Fails with ClassCastException unless the concrete class is OnboardingFragmentAlt.
            OnboardingFragmentAlt fragment = (OnboardingFragmentAlt) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjectorAlt injector = (FragmentInjectorAlt) generatedComponent();
            OnboardingFragmentAlt fragment = (OnboardingFragmentAlt) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is built around the inflater on each call, and the clone uses it, so
        // inflated views get this fragment's Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the inner
        // check stops two racing threads from each building one.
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
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Recorded only alongside the wrapper, so a true flag implies the wrapper already
            // exists.
            this.needsContextFallback = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null. With the flag false this returns
        // null; with it true, the wrapper from the first attach is still returned.
        if (super.getContext() == null && !this.needsContextFallback) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
