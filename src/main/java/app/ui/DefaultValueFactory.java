package app.ui;

import functions.Function0;
import jvm.Lambda;
import runtime.ComposeRuntime;
import runtime.EqualityPolicies;
import textinput.TextFieldValue;
import components.StateDefaults;

/**
 * Supplies initial mutable state by kind: 0 gives a false flag, 1 gives StateDefaults.INITIAL, and
 * any other kind gives an empty text field value.
 */
public final class DefaultValueFactory extends Lambda implements Function0 {
    public static final DefaultValueFactory BOOLEAN_DEFAULT = new DefaultValueFactory(0, 0);
    public static final DefaultValueFactory FIRST_DEFAULT = new DefaultValueFactory(0, 1);
    public static final DefaultValueFactory TEXT_DEFAULT = new DefaultValueFactory(0, 2);
    public final int kind;

    public DefaultValueFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Structural equality means that setting an equal value triggers no recomposition.
                return ComposeRuntime.mutableStateOf(Boolean.FALSE, EqualityPolicies.STRUCTURAL);
            case 1:
                return ComposeRuntime.mutableStateOf(StateDefaults.INITIAL, EqualityPolicies.STRUCTURAL);
            default:
                return ComposeRuntime.mutableStateOf(new TextFieldValue(6, 0L, ""), EqualityPolicies.STRUCTURAL);
        }
    }
}
