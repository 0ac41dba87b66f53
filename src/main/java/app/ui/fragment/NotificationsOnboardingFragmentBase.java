/*
 * Connects OnboardingNotificationsFragment to a Dagger Hilt fragment component. On attach it makes
 * sure the fragment is not being attached to a second activity, wraps the host context with this
 * fragment via FragmentComponentManager and fetches the generated component once. getContext, the
 * layout inflater and the default ViewModel factory then return objects tied to that component.
 * generatedComponent creates the component manager lazily under a lock.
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

public abstract class NotificationsOnboardingFragmentBase extends AnalyticsBaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until injectIfNeeded first builds it, then kept; onAttach and injectIfNeeded both key
     * off that null state.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the lock-free read in generatedComponent observes a manager published by another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set together with componentContext and not changed afterwards; decides getContext's answer
     * once the fragment's own context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Guards the second null check in generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Set on the first call of either onAttach overload so the component step runs a single time.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.componentContext;
        // With no wrapper yet the check passes; with one from an earlier attach it throws unless
        // that wrapper's activity is the activity now given, so a retained instance moved to a
        // recreated activity fails here.
        Preconditions.checkState(
                (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        // Only the first attach creates the wrapper; a later attach to the same activity keeps it,
        // matching what the check compared.
        injectIfNeeded();

        // Runs once even though both onAttach overloads arrive here. generatedComponent() must
        // return a NotificationsFragmentInjector or the cast throws.
        if (!injected) {
            injected = true;
            ((NotificationsFragmentInjector) generatedComponent()).getClass();
            OnboardingNotificationsFragment fragment = (OnboardingNotificationsFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The androidx implementation of onAttach(Context) calls onAttach(Activity) when an
        // activity hosts the fragment, so the check and injection have normally run before these
        // lines, which then do nothing.
        super.onAttach(context);

        injectIfNeeded();

        // False at this point only when super.onAttach did not pass through the Activity overload.
        if (!injected) {
            injected = true;
            ((NotificationsFragmentInjector) generatedComponent()).getClass();
            OnboardingNotificationsFragment fragment = (OnboardingNotificationsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater hands out a context that also carries this fragment, and the
        // subclass's onCreateView inflates through getLayoutInflater(), which uses it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is wrapped by DefaultViewModelFactories so default-factory
        // ViewModels are supplied from this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips locking after creation, the inner test
        // stops a second manager from being created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The onAttach casts depend on the type of the object returned here.
        return this.componentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        // First call only: later calls keep the wrapper and flag as they were, even if the base
        // context has changed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach the base context is null, and null is returned in place of the stale
        // wrapper unless the flag disables that.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Otherwise the same cached wrapper is returned, built first if still missing.
        injectIfNeeded();
        return this.componentContext;
    }
}
