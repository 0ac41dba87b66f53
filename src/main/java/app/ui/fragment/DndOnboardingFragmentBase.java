/*
 * Ties OnboardingDndFragment to a Dagger Hilt fragment component. Attaching checks that the
 * fragment is not re-attached to another activity, wraps the host context with this fragment
 * through FragmentComponentManager and fetches the generated component once. From then on
 * getContext, the layout inflater and the default ViewModel factory all return objects bound to
 * that component. The component manager is created lazily, under a lock, on the first
 * generatedComponent call.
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

public abstract class DndOnboardingFragmentBase extends AnalyticsBaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Context wrapper, null until injectIfNeeded first runs and reused afterwards; the null state
     * is what both the onAttach check and injectIfNeeded test.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked read in generatedComponent sees a manager another thread has
     * finished publishing.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Captured once alongside componentContext; controls whether getContext keeps handing out the
     * wrapper after the fragment's own context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Lock object for the inner null test in generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Flips on the first pass through either onAttach overload, so the component step happens once
     * per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.componentContext;
        // A first attach passes since componentContext is null; a later attach throws if the
        // stored wrapper belongs to a different activity than the one passed, as with one instance
        // reused across a recreated activity.
        Preconditions.checkState(
                (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        // Creates the wrapper on first attach; a repeat attach to the same activity keeps the
        // existing one, the one the check above compared.
        injectIfNeeded();

        // Both onAttach overloads reach here, and the flag limits the step to one run.
        // generatedComponent() must return an OnboardingDndFragmentInjector or the cast throws.
        if (!injected) {
            injected = true;
            ((OnboardingDndFragmentInjector) generatedComponent()).getClass();
            OnboardingDndFragment fragment = (OnboardingDndFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        // androidx Fragment.onAttach(Context) forwards to onAttach(Activity) when the host has an
        // activity, so by the next line the check and injection have usually happened already and
        // what follows does nothing.
        super.onAttach(context);

        injectIfNeeded();

        // False here only if the Activity overload was not reached from super.onAttach.
        if (!injected) {
            injected = true;
            ((OnboardingDndFragmentInjector) generatedComponent()).getClass();
            OnboardingDndFragment fragment = (OnboardingDndFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Anything inflated through this inflater, including the subclass's onCreateView layout
        // obtained via getLayoutInflater(), gets a context that also carries this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories wraps the superclass factory, so default-factory ViewModels
        // are provided from this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked test avoids locking once the manager exists; the locked test stops two
        // threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The casts in onAttach rely on the type of the object returned here.
        return this.componentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        // Runs its body once; later calls leave the wrapper and the flag as first set, even if the
        // base context changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Once detached, super.getContext() is null and null is returned rather than the old
        // wrapper, unless the flag says this behaviour is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // In every other case the cached wrapper is built if needed and the same instance
        // returned.
        injectIfNeeded();
        return this.componentContext;
    }
}
