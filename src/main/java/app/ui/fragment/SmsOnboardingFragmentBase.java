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
 * Base for the SMS step. It lazily builds a component manager and exposes a wrapped context.
 */
public abstract class SmsOnboardingFragmentBase extends AnalyticsBaseFragment implements b_2 {
    public q7.j componentContext;
    public volatile q7.f_2 componentManager;
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        T = true;

        // A wrapper left from an earlier attach must belong to this activity, otherwise the check
        // fails.
        q7.j contextWrapper = this.componentContext;
        a_2.o(
                (contextWrapper == null || q7.f_2.b(contextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        injectIfNeeded();

        // B and C both reach here, and the flag keeps the step to one run. e() must yield an
        // SmsFragmentInjector or the cast fails.
        if (!injected) {
            injected = true;
            ((SmsFragmentInjector) e()).getClass();
            OnboardingSmsFragment fragment = (OnboardingSmsFragment) this;
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);

        injectIfNeeded();

        if (!injected) {
            injected = true;
            ((SmsFragmentInjector) e()).getClass();
            OnboardingSmsFragment fragment = (OnboardingSmsFragment) this;
        }
    }

    @Override
    public final LayoutInflater I(Bundle savedInstanceState) {
        LayoutInflater inflater = super.I(savedInstanceState);
        // Views inflated through this clone see the wrapper context.
        return inflater.cloneInContext(new q7.j(inflater, this));
    }

    @Override
    public final k0_2 c() {
        return n8.k_2.F(this, super.c());
    }

    @Override
    public final Object e() {
        // A volatile field plus the lock guarantee that only one manager is created, even under
        // concurrent access.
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
        // Created once. disableGetContextFix reflects the base context at that moment and is not
        // recomputed.
        if (this.componentContext == null) {
            this.componentContext = new q7.j(super.m(), this);
            this.disableGetContextFix = t_2.A(super.m());
        }
    }

    @Override
    public final Context m() {
        // Null when there is no base context and disableGetContextFix is false. Otherwise the
        // wrapper is returned.
        if (super.m() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }
}
