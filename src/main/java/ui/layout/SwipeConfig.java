/*
 * Supplies fixed values through i1_2's seven methods: a gives Float.MAX_VALUE, b 300, c 400, d and
 * f 16, e 2, and g 0.
 */
package ui.layout;

import C0.i1_2;

public final class SwipeConfig implements i1_2 {
    @Override
    public final float a() {
        return Float.MAX_VALUE;
    }

    @Override
    public final long b() {
        return 300L;
    }

    @Override
    public final long c() {
        return 400L;
    }

    @Override
    public final float d() {
        return 16.0F;
    }

    @Override
    public final float e() {
        return 2.0F;
    }

    @Override
    public final float f() {
        return 16.0F;
    }

    @Override
    public final long g() {
        return 0L;
    }
}
