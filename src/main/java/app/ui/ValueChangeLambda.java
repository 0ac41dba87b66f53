/*
 * Handles edits to the place-suggestion sheet's text field. Each new TextFieldValue is written to
 * the text state, and the Add button's enabled state is worked out again from it. Both states
 * arrive as plain objects and are cast on each call.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import app.presentation.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * The place-suggestion sheet's text field change (kind 4): the field shows the new text, and its Add
 * button is enabled while there is text.
 */
public final class ValueChangeLambda extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Object text;
    public final Object addEnabled;
    public final UiState viewModel;
    public final Object pickedItems;
    public final int kind;

    public ValueChangeLambda(Object text, Object addEnabled, UiState viewModel, Object pickedItems, int kind) {
        super(1);
        this.text = text;
        this.addEnabled = addEnabled;
        this.viewModel = viewModel;
        this.pickedItems = pickedItems;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object value) {
        // The whole TextFieldValue, selection included, is stored, not just its string. isBlank
        // treats whitespace as empty, so "  " disables Add while "a " enables it. This matches
        // addEnteredText, which adds nothing for blank text.
        TextFieldValue newValue = (TextFieldValue) value;
        ((MutableState) this.text).setValue(newValue);
        ((MutableState) this.addEnabled).setValue(!StringsKt.isBlank(newValue.getText()));
        return Unit.INSTANCE;
    }
}
