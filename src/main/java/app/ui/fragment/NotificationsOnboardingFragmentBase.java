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
 * Base for the notifications step. It creates its component manager lazily and wraps the context.
 */
public abstract class NotificationsOnboardingFragmentBase extends AnalyticsBaseFragment implements b_2 {
    public q7.j componentContext;
    public volatile q7.f_2 componentManager;
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        T = true;

        // Any existing wrapper must belong to this same activity. A different activity on a later
        // attach fails the check.
        q7.j contextWrapper = this.componentContext;
        a_2.o(
                (contextWrapper == null || q7.f_2.b(contextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        injectIfNeeded();

        // Runs once even though both B and C arrive here. e() must return a
        // NotificationsFragmentInjector or the cast throws.
        if (!injected) {
            injected = true;
            ((NotificationsFragmentInjector) e()).getClass();
            OnboardingNotificationsFragment fragment = (OnboardingNotificationsFragment) this;
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);

        injectIfNeeded();

        if (!injected) {
            injected = true;
            ((NotificationsFragmentInjector) e()).getClass();
            OnboardingNotificationsFragment fragment = (OnboardingNotificationsFragment) this;
        }
    }

    @Override
    public final LayoutInflater I(Bundle savedInstanceState) {
        LayoutInflater inflater = super.I(savedInstanceState);
        // The cloned inflater gives inflated views the wrapper context instead of the base one.
        return inflater.cloneInContext(new q7.j(inflater, this));
    }

    @Override
    public final k0_2 c() {
        return n8.k_2.F(this, super.c());
    }

    @Override
    public final Object e() {
        // Double-checked locking: the volatile field and the lock ensure at most one manager, even
        // with concurrent callers.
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
        // Built only on the first call. disableGetContextFix is read from the base context at that
        // time and never changed later.
        if (this.componentContext == null) {
            this.componentContext = new q7.j(super.m(), this);
            this.disableGetContextFix = t_2.A(super.m());
        }
    }

    @Override
    public final Context m() {
        // Without a base context the result is null unless disableGetContextFix is set. Otherwise
        // the wrapper is returned.
        if (super.m() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }
}
