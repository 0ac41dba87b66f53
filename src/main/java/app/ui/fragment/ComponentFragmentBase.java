package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;

import app.ui.AnalyticsBaseFragment;

import a.a_2;

import s7.b_2;

import D2.t_2;

/**
 * Fragment base that lazily creates a component manager and wraps its context. All overrides are
 * final.
 */
public abstract class ComponentFragmentBase extends AnalyticsBaseFragment implements b_2 {
    public q7.j componentContext;
    public volatile q7.f_2 componentManager;
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        T = true;

        // An existing wrapper must belong to this same activity. Attaching again with a different
        // one fails the check.
        q7.j contextWrapper = this.componentContext;
        a_2.o(
                (contextWrapper == null || q7.f_2.b(contextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        injectIfNeeded();

        // Both B and C reach this step, so the injected flag makes it run once. The cast fails
        // unless e() returns an AlertDaoImpl.
        if (!injected) {
            injected = true;
            ((AlertDaoImpl) e()).getClass();
            ComponentFragment fragment = (ComponentFragment) this;
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);

        injectIfNeeded();

        if (!injected) {
            injected = true;
            ((AlertDaoImpl) e()).getClass();
            ComponentFragment fragment = (ComponentFragment) this;
        }
    }

    @Override
    public final LayoutInflater I(Bundle savedInstanceState) {
        LayoutInflater inflater = super.I(savedInstanceState);
        // Views inflated through the clone see the wrapper context instead of the original one.
        return inflater.cloneInContext(new q7.j(inflater, this));
    }

    @Override
    public final k0_2 c() {
        return n8.k_2.F(this, super.c());
    }

    @Override
    public final Object e() {
        // A volatile field plus the lock means at most one manager is created, even with
        // concurrent callers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new q7.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    public final void injectIfNeeded() {
        // The wrapper is built only once. disableGetContextFix is computed from the same base
        // context at that moment and never updated.
        if (this.componentContext == null) {
            this.componentContext = new q7.j(super.m(), this);
            this.disableGetContextFix = t_2.A(super.m());
        }
    }

    @Override
    public final Context m() {
        // With no base context, null is returned unless disableGetContextFix is set. In that case
        // the wrapper is returned.
        if (super.m() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }
}
