/*
 * Resolves a value from an owner read through w7.f_2 getValue() on each call to b(). Kind 0
 * returns d() of the owner when the owner is a k_2. Any other kind returns the owner's f().
 */
package app.ui.fragment;

import androidx.lifecycle.n0_2;

public final class ViewModelProviderLambda extends J7.l_2 implements I7.a_2 {
    public final int kind;
    public final Object target;

    public ViewModelProviderLambda(w7.f_2 ownerLazy, int kind) {
        super(0);
        this.kind = kind;
        this.target = ownerLazy;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                {
                    n0_2 owner = (n0_2) ((w7.f_2) this.target).getValue();
                    androidx.lifecycle.k_2 factoryOwner;
                    if (owner instanceof androidx.lifecycle.k_2) {
                        factoryOwner = (androidx.lifecycle.k_2) owner;
                    } else {
                        factoryOwner = null;
                    }
                    // Owners that are not a k_2 get V1.a_2.b instead.
                    return factoryOwner != null ? factoryOwner.d() : V1.a_2.b;
                }
            default:
                return ((n0_2) ((w7.f_2) this.target).getValue()).f();
        }
    }
}
