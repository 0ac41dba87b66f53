/*
 * A Function0 whose invoke branches on kind. Kinds 0, 1 and 2 each produce a
 * ViewModelProvider.Factory for a ViewModelLazy, each tied to a different fragment class. Kind 14
 * and every other kind pass target to the Function1 held in source and return Unit.INSTANCE.
 * Because source and target change meaning with kind, the constructor arguments must match the
 * case that will read them; otherwise invoke throws a ClassCastException.
 */
package app.ui.fragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreProviderLambda extends Lambda<Object> implements Function0<Object> {
    /**
     * Fixed at construction; chooses the branch taken in invoke.
     */
    public final int kind;
    /**
     * For kinds 0 to 2, the fragment whose own default factory is the fallback; for other kinds,
     * the Function1 to call.
     */
    public final Object source;
    /**
     * For kinds 0 to 2, a Lazy yielding the ViewModelStoreOwner; for other kinds, the argument
     * handed to source, which must be a String in the default case.
     */
    public final Object target;

    public StoreProviderLambda(int kind, Object source, Object target) {
        // Arity 0, matching Function0.
        super(0);
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Prefer the owner's default factory, else fall back to the fragment's own
                ViewModelProvider.Factory factory;
                // Reading the Lazy here may be what first creates the owner.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                // An owner that does not implement HasDefaultViewModelProviderFactory becomes null
                // here and so takes the fallback below.
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                // If the owner offers a non-null factory, that is returned; if the owner offers
                // none, or its factory is null, OnboardingSmsFragment's
                // getDefaultViewModelProviderFactory() is used.
                return (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) ? ((OnboardingSmsFragment) this.source).getDefaultViewModelProviderFactory() : factory;
            }
            case 1: {
                ViewModelProvider.Factory factory;
                // Same steps as kind 0; only the fallback fragment class differs.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                // Falls back to OnboardingFragment's default factory when the owner provides none.
                return (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) ? ((OnboardingFragment) this.source).getDefaultViewModelProviderFactory() : factory;
            }
            case 2: {
                ViewModelProvider.Factory factory;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                // Falls back to OnboardingFragmentAlt's default factory when the owner provides
                // none.
                return (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) ? ((OnboardingFragmentAlt) this.source).getDefaultViewModelProviderFactory() : factory;
            }
            case 14:
                // A SIM list row's click: its SIM handed to the screen's dispatcher.
                ((Function1) this.source).invoke(this.target);
                return Unit.INSTANCE;
            // Kinds 3 and up perform a side effect and return the shared Unit.INSTANCE value.
            default:
                ((Function1) this.source).invoke((String) this.target);
                return Unit.INSTANCE;
        }
    }
}
