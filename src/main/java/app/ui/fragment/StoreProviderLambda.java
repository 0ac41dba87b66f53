package app.ui.fragment;

import J7.l_2;

import a.a_2;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.n0_2;

/**
 * One class for several zero-argument callbacks. kind selects the branch, and source and target
 * must have the types that branch casts to, or a ClassCastException follows.
 */
public final class StoreProviderLambda extends l_2 implements I7.a_2 {
    public final int kind;
    public final Object source;
    public final Object target;

    public StoreProviderLambda(int kind, Object source, Object target) {
        super(0);
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0: {
                // Prefer the owner's default factory, else fall back to the fragment's own
                k0_2 factory;
                n0_2 owner = (n0_2) ((w7.f_2) this.target).getValue();
                androidx.lifecycle.k_2 factoryOwner = owner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) owner : null;
                // The fragment's factory is used both when the owner has no default-factory
                // interface and when that interface returns null.
                return (factoryOwner == null || (factory = factoryOwner.c()) == null) ? ((OnboardingSmsFragment) this.source).c() : factory;
            }
            case 1: {
                k0_2 factory;
                n0_2 owner = (n0_2) ((w7.f_2) this.target).getValue();
                androidx.lifecycle.k_2 factoryOwner = owner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) owner : null;
                return (factoryOwner == null || (factory = factoryOwner.c()) == null) ? ((OnboardingFragment) this.source).c() : factory;
            }
            case 2: {
                k0_2 factory;
                n0_2 owner = (n0_2) ((w7.f_2) this.target).getValue();
                androidx.lifecycle.k_2 factoryOwner = owner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) owner : null;
                return (factoryOwner == null || (factory = factoryOwner.c()) == null) ? ((ViewModelHostFragment) this.source).c() : factory;
            }
            // Kinds 3 and up perform a side effect and return the shared w7.p_2.a value.
            case 3:
                ((I7.c_2) this.source).k((String) this.target);
                return w7.p_2.a;
            case 4:
                Object message = this.target;
                ((V7.h_2) this.source).r(message);
                return w7.p_2.a;
            // Every kind other than 0 to 4 lands here, so an unexpected kind is not rejected.
            default:
                ((J7.w_2) this.source).n = a_2.s((y.K_2) this.target, z0.K_2.a);
                return w7.p_2.a;
        }
    }
}
