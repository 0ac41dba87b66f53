/*
 * Fragment base that supplies a dependency-injection component and wraps the fragment's context
 * and layout inflater in a FragmentContextWrapper. onAttach creates the wrapper, checks that a
 * reattach uses the same activity, and fetches the component once. After that, getContext and
 * onGetLayoutInflater hand out the wrapper, and the view model factory is routed through
 * ViewModelFactories. The component holder is built lazily under a lock and shared by every
 * caller.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fixes.GetContextFix;
import app.hilt.FragmentComponentManager;
import app.hilt.FragmentContextWrapper;
import app.inject.ComponentProvider;
import app.settings.AppSettings;
import app.viewmodels.ViewModelFactories;

public abstract class HiltFragmentBase extends AnalyticsBaseFragment implements ComponentProvider {
    /**
     * Created on the first attach or getContext call and then kept, so later calls reuse the
     * wrapper built around the first base context.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Set from GetContextFix when the wrapper is built. When true, getContext keeps returning the
     * wrapper even after the base context becomes null.
     */
    public boolean componentContextInjected;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built holder.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Guards the component lookup in both onAttach overloads so that it runs at most once per
     * instance.
     */
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new FragmentContextWrapper(context, this);
            this.componentContextInjected = GetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        Object lockObject;
        // Double-checked locking: the outer check skips the lock once the holder exists, and the
        // inner check stops two threads from each creating a holder.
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
        // Returns null only when detached with the flag off. Otherwise it returns the wrapper,
        // building it first if needed.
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
        // Cloning the inflater into the wrapper means views inflated by this fragment get the
        // wrapped context.
        FragmentContextWrapper manager = new FragmentContextWrapper(inflater, this);
        return inflater.cloneInContext(manager);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return ViewModelFactories.getFragmentFactory(this, factory);

    }

    @Override
    public final void onAttach(Activity activity) {
        boolean flag = true;
        this.called = flag;
        FragmentContextWrapper componentManager = this.componentManager;
        boolean flag2;
        // The state check fails only when a wrapper already exists and belongs to a different
        // activity, meaning the same instance is being attached to a new host.
        if ((!(componentManager == null) && !(FragmentComponentManager.findActivity(componentManager) == activity))) {
            flag2 = false;
        } else {
            flag2 = true;
        }
        String string1 = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        AppSettings.checkState(flag2, string1);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = flag;
            // The casts need the component to be an AddressEntry and this fragment to be an
            // InjectedFragment. Otherwise a ClassCastException is thrown on the first attach.
            AddressEntry entry = (AddressEntry) this.generatedComponent();
            InjectedFragment fragment = (InjectedFragment) this;
            entry.getClass();
        }

    }

    @Override
    public final void onAttach(Context context) {
        // Fragment.onAttach(Context) calls onAttach(Activity) when the host is an activity, so the
        // injected flag prevents a second lookup here.
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            AddressEntry entry = (AddressEntry) this.generatedComponent();
            InjectedFragment fragment = (InjectedFragment) this;
            entry.getClass();
        }
    }

}
