package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;

import app.ui.AnalyticsBaseFragment;

/**
 * Base for a fragment that gets its dependencies from its own component. The wrapped context and
 * the component manager are each created at most once per instance.
 */
public abstract class BaseHiltFragment extends AnalyticsBaseFragment implements s7.b_2 {
    public q7.j componentContext;
    public boolean needsContextFallback;
    public volatile q7.f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        this.T = true;
        q7.j fragmentContextWrapper = this.componentContext;
        // A second attach is allowed only with the same activity. The wrapper was built over the
        // first host, so a different activity fails this check.
        a.a_2.o(fragmentContextWrapper == null || q7.f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Injection happens once, through the component of this fragment
            FragmentInjector injector = (FragmentInjector) e();
            OnboardingFragment fragment = (OnboardingFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initComponentContext();
        // Both attach callbacks can run for one attach, and the flag lets only the first one
        // inject.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) e();
            OnboardingFragment fragment = (OnboardingFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater I(Bundle bundle) {
        LayoutInflater inflater = super.I(bundle);
        // The inflater is cloned over a wrapper so that views inflated here see this fragment's
        // context, not the bare host's.
        return inflater.cloneInContext(new q7.j(inflater, this));
    }

    @Override
    public final k0_2 c() {
        return n8.k_2.F(this, super.c());
    }

    @Override
    public final Object e() {
        // Double-checked locking. Because the field is volatile, the unlocked read skips the lock
        // once the manager is set, and the re-check under the lock stops two threads from each
        // building one.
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
            // This is recorded once, along with the wrapper. Later calls to m() use it to decide
            // whether to still return a wrapper when the host context is null.
            this.needsContextFallback = D2.t_2.A(super.m());
        }
    }

    @Override
    public final Context m() {
        // With no host context and no fallback there is nothing to wrap, so null passes through.
        if (super.m() == null && !this.needsContextFallback) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
