/*
 * Ties ChecklistFragment to a Dagger Hilt fragment component. On attach it checks that the
 * fragment is not being re-attached to a different activity, wraps the host context together with
 * this fragment through FragmentComponentManager, and fetches the generated component once.
 * getContext, the layout inflater and the default ViewModel factory then hand out objects bound to
 * that component. The component manager is created lazily under a lock the first time
 * generatedComponent is asked for.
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

public abstract class ComponentFragmentBase extends AnalyticsBaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, null until the first injectIfNeeded call and kept from then
     * on; the onAttach check and injectIfNeeded both test it for null.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the unlocked null test in generatedComponent sees a manager that another thread
     * has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Read once, when componentContext is first built; decides whether getContext still returns
     * the wrapper after the fragment's own context has gone null.
     */
    public boolean disableGetContextFix;
    /**
     * Monitor for the second, locked null test in generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Set by whichever onAttach overload gets there first, so the component step runs once per
     * instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.componentContext;
        // Passes on a first attach because componentContext is still null; throws when an earlier
        // attach left a wrapper whose activity differs from the one given now, e.g. the same
        // instance attached again after its activity was recreated.
        Preconditions.checkState(
                (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        // Builds the wrapper on the first attach; on a re-attach to the same activity the existing
        // wrapper is kept, which is what the check above compared against.
        injectIfNeeded();

        // Both onAttach overloads reach this step, so the injected flag makes it run once. The cast
        // fails unless generatedComponent() returns a ChecklistFragmentInjector.
        if (!injected) {
            injected = true;
            ((ChecklistFragmentInjector) generatedComponent()).getClass();
            com.gallevio.firehouse.checklist.ChecklistFragment fragment = (com.gallevio.firehouse.checklist.ChecklistFragment) this;
        }
    }

    @Override
    public void onAttach(Context context) {
        // In androidx, Fragment.onAttach(Context) calls onAttach(Activity) when the host has an
        // activity, so the final overload above has usually done the check and injection before
        // the lines below run, and they then change nothing.
        super.onAttach(context);

        injectIfNeeded();

        // Still false here when the Activity overload did not run during super.onAttach.
        if (!injected) {
            injected = true;
            ((ChecklistFragmentInjector) generatedComponent()).getClass();
            com.gallevio.firehouse.checklist.ChecklistFragment fragment = (com.gallevio.firehouse.checklist.ChecklistFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater, including those a subclass builds from
        // getLayoutInflater() in onCreateView, receive a context that also carries this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory via DefaultViewModelFactories so ViewModels requested with
        // the default factory come from this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once a manager exists, and the
        // inner test stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The returned object's type is what the casts in onAttach depend on.
        return this.componentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both values
        // even if the base context has changed since.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach super.getContext() is null, and null is returned instead of the old wrapper
        // unless the flag read in injectIfNeeded disables this.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Otherwise the wrapper is built if still missing, and the same cached instance is
        // returned on every later call.
        injectIfNeeded();
        return this.componentContext;
    }
}
