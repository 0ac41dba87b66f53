package app.ui.handlers;

public final class DefaultValueProvider extends J7.l_2 implements I7.a_2 {
    public static final DefaultValueProvider FIRST = new DefaultValueProvider(0, 0);
    public static final DefaultValueProvider SECOND = new DefaultValueProvider(0, 1);

    public final int variant;

    public DefaultValueProvider(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0:
                return w7.p_2.a;
            default:
                return w7.p_2.a;
        }
    }
}
