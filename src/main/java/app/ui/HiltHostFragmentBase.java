/*
 * Injection base for SmsProfilesFragment, built on Dagger Hilt. FragmentComponentManager creates
 * the context wrapper, holds the component and maps a wrapper back to its activity, while
 * DefaultViewModelFactories wraps the default view model factory. On the first attach, the
 * component is cast to ListFragmentInjector and the fragment to SmsProfilesFragment, so any other
 * subclass fails there with ClassCastException. getContext and the layout inflater hand out the
 * wrapper instead of the raw host context.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltHostFragmentBase extends AnalyticsBaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first onAttach or getContext call. After that it keeps wrapping the context
     * seen at that time.
     */
    public ContextWrapper componentManager;
    /**
     * Hilt flag value read when the wrapper is built. When true, getContext skips the null return
     * for a detached fragment.
     */
    public boolean componentContextInjected;
    /**
     * Volatile so that the check outside the lock can skip synchronization once the holder exists.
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
        // Checked again inside the lock so that concurrent first calls build only one holder.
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
        // Returns null like a plain detached fragment, unless the flag asks to keep the wrapper.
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
        // Views inflated through this inflater get the wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());

    }

    @Override
    public final void onAttach(Activity activity) {
        boolean flag = true;
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        boolean flag2;
        // A wrapper tied to a different activity means this instance is being attached to a new
        // host. checkState then throws IllegalStateException with the message below.
        if ((!(componentManager == null) && !(FragmentComponentManager.findActivity(componentManager) == activity))) {
            flag2 = false;
        } else {
            flag2 = true;
        }
        Preconditions.checkState(flag2, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = flag;
            // Guarded by injected, so the casts and component lookup happen once even if both
            // attach overloads run.
            ListFragmentInjector location = (ListFragmentInjector) this.generatedComponent();
            SmsProfilesFragment fragment = (SmsProfilesFragment) this;
            location.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach(Context) can already pass through onAttach(Activity) above. In that case
        // this block finds injected set and does nothing more.
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ListFragmentInjector location = (ListFragmentInjector) this.generatedComponent();
            SmsProfilesFragment fragment = (SmsProfilesFragment) this;
            location.getClass();
        }
    }

}
