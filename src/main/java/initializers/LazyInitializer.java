package initializers;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The owner producers of the calendar and checklist tabs' view models (the fragment is its own
 * owner). Kind 26 gives source itself (the fragment); kinds 23 and 27 invoke the nested producer
 * and give its result as the ViewModelStoreOwner.
 */
public final class LazyInitializer extends Lambda<Object> implements Function0<Object> {
    public final Object source;
    public final int kind;

    public LazyInitializer(Object source, int kind) {
        super(0);
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 26:
                return this.source;
            default:
                return (ViewModelStoreOwner) ((Function0) this.source).invoke();
        }
    }
}
