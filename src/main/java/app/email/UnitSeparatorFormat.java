/*
 * One-argument Kotlin function object whose index picks the prefix put before a string: index 2
 * adds a slash separator, index 3 a comma, indexes 9, 10 and any index without its own case a
 * period, and the remaining indexes a single space. The twelve shared constants cover indexes 0
 * through 11, and each one returns a new string without changing its input.
 */
package app.email;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnitSeparatorFormat extends Lambda implements Function1 {
    public static final UnitSeparatorFormat SPACE_PREFIX_0 = new UnitSeparatorFormat(1, 0);
    public static final UnitSeparatorFormat SPACE_PREFIX_1 = new UnitSeparatorFormat(1, 1);
    public static final UnitSeparatorFormat SLASH_SEPARATOR = new UnitSeparatorFormat(1, 2);
    public static final UnitSeparatorFormat COMMA_SEPARATOR = new UnitSeparatorFormat(1, 3);
    public static final UnitSeparatorFormat SPACE_PREFIX_4 = new UnitSeparatorFormat(1, 4);
    public static final UnitSeparatorFormat SPACE_PREFIX_5 = new UnitSeparatorFormat(1, 5);
    public static final UnitSeparatorFormat SPACE_PREFIX_6 = new UnitSeparatorFormat(1, 6);
    public static final UnitSeparatorFormat SPACE_PREFIX_7 = new UnitSeparatorFormat(1, 7);
    public static final UnitSeparatorFormat SPACE_PREFIX_8 = new UnitSeparatorFormat(1, 8);
    public static final UnitSeparatorFormat PERIOD_SEPARATOR_9 = new UnitSeparatorFormat(1, 9);
    public static final UnitSeparatorFormat PERIOD_SEPARATOR_10 = new UnitSeparatorFormat(1, 10);
    public static final UnitSeparatorFormat PERIOD_SEPARATOR_11 = new UnitSeparatorFormat(1, 11);
    /**
     * Selects the branch in invoke; a value without its own case, such as 11, falls to the default
     * period branch.
     */
    public final int index;

    /**
     * arity is passed to Lambda as the function's parameter count; every shared constant passes 1,
     * matching invoke's single argument.
     */
    public UnitSeparatorFormat(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        // Every branch casts the argument to String, so a non-String throws ClassCastException,
        // and null is rejected by the not-null check before any concatenation.
        switch (this.index) {
            case 0:
                String it = (String) value;
                Intrinsics.checkNotNullParameter(it, "it");
                return " " + it;
            case 1:
                String it2 = (String) value;
                Intrinsics.checkNotNullParameter(it2, "it");
                return " " + it2;
            case 2:
                String it3 = (String) value;
                Intrinsics.checkNotNullParameter(it3, "it");
                // Spaces sit on both sides of the slash, so kg becomes space, slash, space, kg.
                return " / " + it3;
            case 3:
                String it4 = (String) value;
                Intrinsics.checkNotNullParameter(it4, "it");
                // Comma then space, so min becomes a comma, a space and min.
                return ", " + it4;
            case 4:
                String it5 = (String) value;
                Intrinsics.checkNotNullParameter(it5, "it");
                return " " + it5;
            case 5:
                String it6 = (String) value;
                Intrinsics.checkNotNullParameter(it6, "it");
                return " " + it6;
            case 6:
                String it7 = (String) value;
                Intrinsics.checkNotNullParameter(it7, "it");
                return " " + it7;
            case 7:
                String it8 = (String) value;
                Intrinsics.checkNotNullParameter(it8, "it");
                return " " + it8;
            case 8:
                String it9 = (String) value;
                Intrinsics.checkNotNullParameter(it9, "it");
                return " " + it9;
            case 9:
                String it10 = (String) value;
                Intrinsics.checkNotNullParameter(it10, "it");
                // Indexes 9, 10 and the default all add a period and a space before the text.
                return ". " + it10;
            case 10:
                String it11 = (String) value;
                Intrinsics.checkNotNullParameter(it11, "it");
                return ". " + it11;
            default:
                String it12 = (String) value;
                Intrinsics.checkNotNullParameter(it12, "it");
                return ". " + it12;
        }
    }
}
