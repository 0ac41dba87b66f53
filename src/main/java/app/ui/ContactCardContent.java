package app.ui;

import jvm.Lambda;
import functions.Function2;
import functions.Function1;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerEmpty;
import runtime.CompositionLocal;
import runtime.MutableState;
import runtime.ProvidableCompositionLocal;
import runtime.State;
import focus.ParentState;
import app.presentation.UiState;
import uinode.ModifierNodes;
import material.ColorScheme;
import material.ColorSchemeLocals;
import material.ContentLocals;
import material.AlphaLocals;
import material.TextFieldColors;
import material.TextFieldDefaults;
import material.TextFieldKt;
import textinput.TextFieldValue;
import app.location.LocationLambda;
import androidx.compose.foundation.layout.VerticalAlignElement;
import modifier.Modifier;
import keyboard.ButtonContent;
import keyboard.ButtonParams;
import graphics.Color;
import graphics.ColorKt;
import resources.ColorResources;
import components.ComposeComponentsKt;
import handlers.ValueChangeLambda;
import core.Unit;

/**
 * Composable body of the phone-number text field. It builds the modifier, the colors and a
 * value-change handler from the captured states on each recomposition.
 */
public final class ContactCardContent extends Lambda implements Function2 {
    public final ParentState parentState;
    public final MutableState selectedState;
    public final MutableState errorState;
    public final MutableState countState;
    public final UiState viewModel;
    public final PhoneNumberSheetFragment fragment;

    public ContactCardContent(ParentState parentState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, UiState uiState, PhoneNumberSheetFragment phoneNumberSheetFragment) {
        super(2);
        this.parentState = parentState;
        this.selectedState = mutableState;
        this.errorState = mutableState2;
        this.countState = mutableState3;
        this.viewModel = uiState;
        this.fragment = phoneNumberSheetFragment;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Masking the flags with 11 (0b1011) gives 2 only when no argument changed. Only then, and
        // only if the composer is skipping, is the previous output kept and nothing below runs.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.skipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        VerticalAlignElement element = new VerticalAlignElement();
        float startPadding = ComposeComponentsKt.dimensionResource(2131165995, composer);
        float endPadding = ComposeComponentsKt.dimensionResource(2131166002, composer);
        // The field's modifier chain is bound to parentState, and the padding reads three
        // dimension resources on every recomposition.
        Modifier focusRequester = androidx.compose.ui.focus.a_2.a(ModifierNodes.wrap(androidx.compose.foundation.layout.b_2.c(element,
                androidx.compose.foundation.layout.b_2.a(startPadding, ComposeComponentsKt.dimensionResource(2131165970, composer), endPadding, 1)))
                .then(androidx.compose.foundation.layout.c_2.b), this.parentState);
        ButtonParams leadingIcon = new ButtonParams(2, Boolean.FALSE, 1, 3, null, null);
        State phoneNumberState;
        // The assignment inside the argument list makes phoneNumberState the same object as
        // selectedState, so the trailing button and the field share one state.
        ButtonContent buttonContent = new ButtonContent(new LocationLambda(2, this.fragment, phoneNumberState = this.selectedState), 62);
        // Reading the value during composition subscribes this lambda to selectedState, so every
        // edit recomposes it.
        TextFieldValue value = (TextFieldValue) phoneNumberState.getValue();
        TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
        long textColor = Color.DEFAULT;
        long resourceCursorColor = ColorResources.colorResource(2131099696, composer);
        long focusedIndicatorColor = ColorResources.colorResource(2131099696, composer);
        // 0x1fffd6 has a low byte of 0xd6 (1101 0110), so bit 0 is clear. This block is skipped
        // and textColor keeps Color.DEFAULT.
        if ((0x1fffd6 & 1) != 0) {
            CompositionLocal contentColorLocal = ContentLocals.LocalContentColor;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            textColor = Color.copy(((Color) composerImpl.consume(contentColorLocal)).packedValue, ((Number) composerImpl.consume(AlphaLocals.LocalContentAlpha)).floatValue());
        }
        // Text field colors derived from the current content color and color scheme
        CompositionLocal localContentColor = ContentLocals.LocalContentColor;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        long contentColor = ((Color) composerImpl2.consume(localContentColor)).packedValue;
        ProvidableCompositionLocal localColorScheme = ColorSchemeLocals.LocalColorScheme;
        if (((ColorScheme) composerImpl2.consume(localColorScheme)).isLight()) {
            ColorKt.luminance(contentColor);
        } else {
            ColorKt.luminance(contentColor);
        }
        // Each disabled variant is its base color with alpha 0.38.
        long disabledTextColor = Color.copy(textColor, 0.38F);
        long backgroundColor = Color.copy(((ColorScheme) ((ComposerImpl) composer).consume(localColorScheme)).onSurface(), 0.12F);
        // Bit 3 (8) of 0x1fffd6 is clear, so the cursor uses the resource color, not the scheme
        // primary.
        long cursorColor = (0x1fffd6 & 8) != 0 ? ((ColorScheme) ((ComposerImpl) composer).consume(localColorScheme)).primary() : resourceCursorColor;
        long errorCursorColor = ((ColorScheme) ((ComposerImpl) composer).consume(localColorScheme)).error();
        // Bit 5 (0x20) is clear too, so the focused indicator keeps the same resource color as the
        // cursor.
        if ((0x1fffd6 & 0x20) != 0) {
            ComposerImpl indicatorComposer = (ComposerImpl) composer;
            long primary = ((ColorScheme) indicatorComposer.consume(localColorScheme)).primary();
            long currentContentColor = ((Color) indicatorComposer.consume(localContentColor)).packedValue;
            focusedIndicatorColor = Color.copy(primary, (((ColorScheme) indicatorComposer.consume(localColorScheme)).isLight() ? ColorKt.luminance(currentContentColor) > 0.5 : ColorKt.luminance(currentContentColor) < 0.5) ? 1.0F : 0.87F);
        }
        long unfocusedIndicatorColor = Color.copy(((ColorScheme) ((ComposerImpl) composer).consume(localColorScheme)).onSurface(), 0.42F);
        ComposerImpl composerImpl3 = (ComposerImpl) composer;
        long contentColor2 = ((Color) composerImpl3.consume(localContentColor)).packedValue;
        if (((ColorScheme) composerImpl3.consume(localColorScheme)).isLight()) {
            ColorKt.luminance(contentColor2);
        } else {
            ColorKt.luminance(contentColor2);
        }
        long disabledIndicatorColor = Color.copy(unfocusedIndicatorColor, 0.38F);
        long errorIndicatorColor = ((ColorScheme) ((ComposerImpl) composer).consume(localColorScheme)).error();
        long leadingIconColor = Color.copy(((ColorScheme) ((ComposerImpl) composer).consume(localColorScheme)).onSurface(), 0.54F);
        ComposerImpl composerImpl4 = (ComposerImpl) composer;
        long contentColor3 = ((Color) composerImpl4.consume(localContentColor)).packedValue;
        if (((ColorScheme) composerImpl4.consume(localColorScheme)).isLight()) {
            ColorKt.luminance(contentColor3);
        } else {
            ColorKt.luminance(contentColor3);
        }
        long disabledLeadingIconColor = Color.copy(leadingIconColor, 0.38F);
        long trailingIconColor = Color.copy(((ColorScheme) ((ComposerImpl) composer).consume(localColorScheme)).onSurface(), 0.54F);
        ComposerImpl composerImpl5 = (ComposerImpl) composer;
        long contentColor4 = ((Color) composerImpl5.consume(localContentColor)).packedValue;
        if (((ColorScheme) composerImpl5.consume(localColorScheme)).isLight()) {
            ColorKt.luminance(contentColor4);
        } else {
            ColorKt.luminance(contentColor4);
        }
        long disabledTrailingIconColor = Color.copy(trailingIconColor, 0.38F);
        long errorTrailingIconColor = ((ColorScheme) ((ComposerImpl) composer).consume(localColorScheme)).error();
        ComposerImpl composerImpl6 = (ComposerImpl) composer;
        long labelPrimary = ((ColorScheme) composerImpl6.consume(localColorScheme)).primary();
        long contentColor5 = ((Color) composerImpl6.consume(localContentColor)).packedValue;
        // Alpha is 1.0 when luminance is above 0.5 in a light scheme or below 0.5 in a dark one,
        // and 0.87 otherwise.
        long focusedLabelColor = Color.copy(labelPrimary, (((ColorScheme) composerImpl6.consume(localColorScheme)).isLight() ? ColorKt.luminance(contentColor5) > 0.5 : ColorKt.luminance(contentColor5) < 0.5) ? 1.0F : 0.87F);
        ComposerImpl composerImpl7 = (ComposerImpl) composer;
        long labelOnSurface = ((ColorScheme) composerImpl7.consume(localColorScheme)).onSurface();
        long contentColor6 = ((Color) composerImpl7.consume(localContentColor)).packedValue;
        // Unfocused labels and placeholders follow the same luminance rule, with alpha 0.74 or
        // 0.6.
        long unfocusedLabelColor = Color.copy(labelOnSurface,
                (((ColorScheme) composerImpl7.consume(localColorScheme)).isLight() ? ColorKt.luminance(contentColor6) > 0.5 : ColorKt.luminance(contentColor6) < 0.5) ? 0.74F : 0.6F);
        ComposerImpl composerImpl8 = (ComposerImpl) composer;
        long contentColor7 = ((Color) composerImpl8.consume(localContentColor)).packedValue;
        if (((ColorScheme) composerImpl8.consume(localColorScheme)).isLight()) {
            ColorKt.luminance(contentColor7);
        } else {
            ColorKt.luminance(contentColor7);
        }
        long disabledLabelColor = Color.copy(unfocusedLabelColor, 0.38F);
        long errorLabelColor = ((ColorScheme) ((ComposerImpl) composer).consume(localColorScheme)).error();
        ComposerImpl composerImpl9 = (ComposerImpl) composer;
        long placeholderOnSurface = ((ColorScheme) composerImpl9.consume(localColorScheme)).onSurface();
        long contentColor8 = ((Color) composerImpl9.consume(localContentColor)).packedValue;
        long placeholderColor = Color.copy(placeholderOnSurface,
                (((ColorScheme) composerImpl9.consume(localColorScheme)).isLight() ? ColorKt.luminance(contentColor8) > 0.5 : ColorKt.luminance(contentColor8) < 0.5) ? 0.74F : 0.6F);
        ComposerImpl composerImpl10 = (ComposerImpl) composer;
        long contentColor9 = ((Color) composerImpl10.consume(localContentColor)).packedValue;
        if (((ColorScheme) composerImpl10.consume(localColorScheme)).isLight()) {
            ColorKt.luminance(contentColor9);
        } else {
            ColorKt.luminance(contentColor9);
        }
        long disabledPlaceholderColor = Color.copy(placeholderColor, 0.38F);
        // The arguments are positional longs and leadingIconColor fills two slots. Swapping any
        // two still compiles but assigns the wrong colors.
        TextFieldColors textFieldColors = new TextFieldColors(textColor, disabledTextColor, cursorColor, errorCursorColor, focusedIndicatorColor, unfocusedIndicatorColor, errorIndicatorColor, disabledIndicatorColor, leadingIconColor, disabledLeadingIconColor, leadingIconColor, trailingIconColor, disabledTrailingIconColor, errorTrailingIconColor, backgroundColor, focusedLabelColor, unfocusedLabelColor, disabledLabelColor, errorLabelColor, placeholderColor, disabledPlaceholderColor);
        MutableState errorState = this.errorState;
        MutableState countState = this.countState;
        UiState viewModel = this.viewModel;
        // The handler is rebuilt only when one of these four captures changed or the slot is new.
        // The | operator calls changed() for every entry, so each entry keeps its own slot.
        Object[] objArr = {phoneNumberState, errorState, countState, viewModel};
        boolean z = false;
        for (int i2 = 0; i2 < 4; i2++) {
            z = ((ComposerImpl) composer).changed(objArr[i2]) | z;
        }
        ComposerImpl composerImpl11 = (ComposerImpl) composer;
        Object nextSlot = composerImpl11.nextSlot();
        if (z || nextSlot == ComposerEmpty.INSTANCE) {
            nextSlot = new ValueChangeLambda(phoneNumberState, errorState, viewModel, countState, 4);
            composerImpl11.updateValue(nextSlot);
        }
        TextFieldKt.TextField(value, (Function1) nextSlot, focusRequester, false, false, null, null, null, null, null, false, null, leadingIcon, buttonContent, true, 0, 0, null, null, textFieldColors, composerImpl11, 0, 24576);
        return Unit.INSTANCE;
    }
}
