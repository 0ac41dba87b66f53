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
 * Base for the overlay step. It holds a lazily built component manager and a wrapped context.
 */
public abstract class OverlayOnboardingFragmentBase extends AnalyticsBaseFragment implements b_2 {
    public q7.j componentContext;
    public volatile q7.f_2 componentManager;
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        T = true;

        // A second attach must come from the same activity as the existing wrapper, or the check
        // fails.
        q7.j contextWrapper = this.componentContext;
        a_2.o(
                (contextWrapper == null || q7.f_2.b(contextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        injectIfNeeded();

        // Guards against running twice, since B and C both call here. The cast requires e() to
        // return an OverlayFragmentInjector.
        if (!injected) {
            injected = true;
            ((OverlayFragmentInjector) e()).getClass();
            OnboardingOverlayFragment fragment = (OnboardingOverlayFragment) this;
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);

        injectIfNeeded();

        if (!injected) {
            injected = true;
            ((OverlayFragmentInjector) e()).getClass();
            OnboardingOverlayFragment fragment = (OnboardingOverlayFragment) this;
        }
    }

    @Override
    public final LayoutInflater I(Bundle savedInstanceState) {
        LayoutInflater inflater = super.I(savedInstanceState);
        // Inflated views receive the wrapper context through this cloned inflater.
        return inflater.cloneInContext(new q7.j(inflater, this));
    }

    @Override
    public final k0_2 c() {
        return n8.k_2.F(this, super.c());
    }

    @Override
    public final Object e() {
        // The volatile read and the lock make sure only one manager instance is created, even
        // under concurrent access.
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
        // The wrapper is built just once. disableGetContextFix is captured from the same base
        // context and stays fixed.
        if (this.componentContext == null) {
            this.componentContext = new q7.j(super.m(), this);
            this.disableGetContextFix = t_2.A(super.m());
        }
    }

    @Override
    public final Context m() {
        // No base context gives null unless disableGetContextFix is true. Otherwise the wrapper is
        // returned.
        if (super.m() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }
}
