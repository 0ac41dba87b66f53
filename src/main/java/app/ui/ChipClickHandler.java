/*
 * Drops a tapped picked item from the place-suggestion sheet's picked list. invoke receives the
 * item and replaces the list held in the pickedItems state with a copy that lacks it.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import app.presentation.UiState;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A picked item of the place-suggestion sheet tapped (kind 12): it leaves the picked items.
 */
public final class ChipClickHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Object text;
    public final UiState viewModel;
    public final Object pickedItems;
    public final int kind;

    public ChipClickHandler(Object text, UiState viewModel, Object pickedItems, int kind) {
        super(1);
        this.text = text;
        this.viewModel = viewModel;
        this.pickedItems = pickedItems;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object item) {
        MutableState picked = (MutableState) this.pickedItems;
        // minus returns a new list without the first element equal to item: [A, B, A] minus A
        // gives [B, A], and an absent item leaves the contents as they were. Assigning a new list,
        // not editing the old one, lets the state report a change.
        picked.setValue(CollectionsKt.minus((List) picked.getValue(), item));
        return Unit.INSTANCE;
    }
}
