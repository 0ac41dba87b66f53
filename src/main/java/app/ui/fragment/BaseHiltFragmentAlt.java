package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;

import app.ui.AnalyticsBaseFragment;

/**
 * Same contract as BaseHiltFragment, but it injects through FragmentInjectorAlt into
 * OnboardingFragmentAlt. The wrapped context and the manager are each created at most once.
 */
public abstract class BaseHiltFragmentAlt extends AnalyticsBaseFragment implements s7.b_2 {
    public q7.j componentContext;
    public boolean needsContextFallback;
    public volatile q7.f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        this.T = true;
        q7.j fragmentContextWrapper = this.componentContext;
        // Reattaching is allowed only to the same activity, because the existing wrapper was built
        // for the first one.
        a.a_2.o(fragmentContextWrapper == null || q7.f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Injection happens once, through the component of this fragment
            FragmentInjectorAlt injector = (FragmentInjectorAlt) e();
            OnboardingFragmentAlt fragment = (OnboardingFragmentAlt) this;
            injector.getClass();
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initComponentContext();
        // Whichever attach callback runs first does the injection, and later calls skip it.
        if (!this.injected) {
            this.injected = true;
            FragmentInjectorAlt injector = (FragmentInjectorAlt) e();
            OnboardingFragmentAlt fragment = (OnboardingFragmentAlt) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater I(Bundle bundle) {
        LayoutInflater inflater = super.I(bundle);
        // Cloning over a wrapper makes inflated views resolve this fragment's context.
        return inflater.cloneInContext(new q7.j(inflater, this));
    }

    @Override
    public final k0_2 c() {
        return n8.k_2.F(this, super.c());
    }

    @Override
    public final Object e() {
        // The volatile read avoids locking once the manager exists. The re-check inside the lock
        // keeps concurrent first calls from creating two.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new q7.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.m();
            this.componentContext = new q7.j(context, this);
            // The fallback flag is fixed when the wrapper is first built and is never recomputed.
            this.needsContextFallback = D2.t_2.A(super.m());
        }
    }

    @Override
    public final Context m() {
        // Null is returned only while there is no host context and no fallback is needed.
        if (super.m() == null && !this.needsContextFallback) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
