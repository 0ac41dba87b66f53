/*
 * Injection base for HomeFragment, built on Dagger Hilt's own helpers. FragmentComponentManager
 * creates the context wrapper, owns the component and finds the activity behind a wrapper, while
 * DefaultViewModelFactories wraps the default view model factory. On the first attach, the
 * component is cast to HomeFragmentInjector and the fragment to HomeFragment, so a subclass of any
 * other type fails with ClassCastException. getContext and the layout inflater then hand out the
 * wrapper instead of the raw host context.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.gallevio.firehouse.ui.fragments.HomeFragment;

import app.ui.home.HomeFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltHomeFragmentBase extends AnalyticsBaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper built lazily around the first base context. It stays in place for later attaches and
     * getContext calls.
     */
    public ContextWrapper componentManager;
    /**
     * Read from Hilt's FragmentGetContextFix flag when the wrapper is built. When true, getContext
     * keeps returning the wrapper after detach instead of null.
     */
    public boolean componentContextInjected;
    /**
     * Volatile so that readers outside the lock see the holder only once it is fully constructed.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        Object lockObject;
        // Double-checked locking keeps the usual path lock-free and builds exactly one holder when
        // threads race on the first call.
        if (this.componentHolder == null) {
            lockObject = this.componentLock;
            synchronized (lockObject) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Gives null when detached with the flag off, matching what a plain fragment returns when
        // it is not attached.
        if (super.getContext() == null && !this.componentContextInjected) {
            return null;
        } else {
            this.ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the Hilt wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean flag = true;
        // The superclass attach runs first, and the wrapper check and injection below run after
        // it.
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        boolean flag2;
        // The check fails only when a wrapper exists and maps to a different activity. A first
        // attach has no wrapper and always passes.
        if ((!(componentManager == null) && !(FragmentComponentManager.findActivity(componentManager) == activity))) {
            flag2 = false;
        } else {
            flag2 = true;
        }
        // Preconditions.checkState throws IllegalStateException with this message when the flag is
        // false.
        Preconditions.checkState(flag2, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = flag;
            // Runs on the first attach only. The component must be a HomeFragmentInjector and this
            // must be a HomeFragment, or the casts throw.
            HomeFragmentInjector injector = (HomeFragmentInjector) this.generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The super call can already run onAttach(Activity), which sets injected. In that case the
        // block below does nothing.
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            HomeFragmentInjector injector = (HomeFragmentInjector) this.generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
            injector.getClass();
        }
    }

}
