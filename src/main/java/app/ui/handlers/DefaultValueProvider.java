/*
 * A no-argument Kotlin function that returns Unit for every variant. FIRST and SECOND are shared
 * instances that differ only in `variant`.
 */
package app.ui.handlers;

public final class DefaultValueProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DefaultValueProvider FIRST = new DefaultValueProvider(0, 0);
    public static final DefaultValueProvider SECOND = new DefaultValueProvider(0, 1);

    /**
     * Selects a switch branch in invoke, but both branches return the same Unit.
     */
    public final int variant;

    public DefaultValueProvider(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
