/*
 * Links OnboardingSmsFragment to a Dagger Hilt fragment component. On attach it checks that the
 * fragment is not moving to a different activity, wraps the host context with this fragment
 * through FragmentComponentManager and fetches the generated component once. After that,
 * getContext, the layout inflater and the default ViewModel factory supply objects bound to the
 * component. The component manager is created on demand under a lock.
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

public abstract class SmsOnboardingFragmentBase extends AnalyticsBaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until injectIfNeeded first builds it, then reused; the null state is what onAttach and
     * injectIfNeeded test.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the lock-free read in generatedComponent sees a manager another thread has
     * finished publishing.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Read once when componentContext is built; governs getContext after the fragment's own
     * context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Monitor for the inner null check in generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Set on the first onAttach of either overload so the component step happens once.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.componentContext;
        // Passes while no wrapper exists; throws when an earlier attach left a wrapper for another
        // activity, such as one instance reused after its activity was recreated.
        Preconditions.checkState(
                (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        // Only the first attach creates the wrapper; a repeat attach to the same activity keeps
        // it, the wrapper the check compared.
        injectIfNeeded();

        // Both onAttach overloads reach here, and the flag keeps the step to one run.
        // generatedComponent() must yield an SmsFragmentInjector or the cast fails.
        if (!injected) {
            injected = true;
            ((SmsFragmentInjector) generatedComponent()).getClass();
            OnboardingSmsFragment fragment = (OnboardingSmsFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Since androidx's onAttach(Context) calls onAttach(Activity) when an activity hosts the
        // fragment, the check and injection have normally already run and the lines below do
        // nothing.
        super.onAttach(context);

        injectIfNeeded();

        // Still false here only when the Activity overload was not reached from super.onAttach.
        if (!injected) {
            injected = true;
            ((SmsFragmentInjector) generatedComponent()).getClass();
            OnboardingSmsFragment fragment = (OnboardingSmsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context also carries this fragment, and onCreateView in the subclass
        // inflates through getLayoutInflater(), which uses this inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is wrapped by DefaultViewModelFactories, so default-factory
        // ViewModels come from this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: no lock after the first creation, and no second manager if two
        // threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The casts in onAttach depend on the type of the object returned here.
        return this.componentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        // First call only; afterwards the wrapper and flag stay as set, even if the base context
        // changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach the base context is null, and null is returned in place of the old wrapper
        // unless the flag turns that off.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Otherwise the same cached wrapper comes back, built first if missing.
        injectIfNeeded();
        return this.componentContext;
    }
}
