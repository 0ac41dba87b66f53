/*
 * Provides shared zero-argument factories that each create a fresh Compose mutable state. Each
 * state uses structural equality, so writing a value equal to the current one does not count as a
 * change.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.collections.CollectionsKt;
import app.compose.ComposeJava;

/**
 * Supplies initial mutable state by kind: 0 gives a false flag, 1 gives an empty list, and any other
 * kind gives an empty text field value.
 */
public final class DefaultValueFactory extends Lambda implements Function0 {
    public static final DefaultValueFactory BOOLEAN_DEFAULT = new DefaultValueFactory(0, 0);
    /**
     * Despite its name, this instance yields the empty-list state.
     */
    public static final DefaultValueFactory FIRST_DEFAULT = new DefaultValueFactory(0, 1);
    public static final DefaultValueFactory TEXT_DEFAULT = new DefaultValueFactory(0, 2);
    public final int kind;

    public DefaultValueFactory(int arity, int kind) {
        // The shared instances pass 0, matching Function0's no-argument invoke.
        super(arity);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every call builds a new state object, so callers sharing one factory instance still get
        // separate states.
        switch (kind) {
            case 0:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
            default:
                return SnapshotStateKt.mutableStateOf(ComposeJava.textFieldValue(""), SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
