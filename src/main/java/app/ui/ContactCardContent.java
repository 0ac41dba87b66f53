/*
 * Draws a phone-number text field inside a row. The field is centred vertically, padded and sized
 * from dimension resources, and tagged with a shared FocusRequester so other code can move focus
 * into it. The text comes from selectedState. Edits go to a remembered change callback built from
 * selectedState, errorState, countState and viewModel. The first keyboard action is routed to the
 * fragment through LocationLambda. Most of the body builds a DefaultTextFieldColors from
 * LocalContentColor, LocalContentAlpha, the material Colors and two colour resources, using fixed
 * alpha factors.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import app.compose.ComposeJava;
import app.presentation.UiState;
import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.ContentColorKt;
import androidx.compose.material.ContentAlphaKt;
import androidx.compose.material.DefaultTextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.material.TextFieldKt;
import androidx.compose.ui.text.input.TextFieldValue;
import app.location.LocationLambda;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import kotlin.Unit;

public final class ContactCardContent extends Lambda implements Function2 {
    /**
     * Attached last in the field's modifier chain, so any holder of this same FocusRequester
     * instance can request focus on this field.
     */
    public final FocusRequester parentState;
    /**
     * Holds the TextFieldValue shown in the field. The keyboard action and the change callback
     * both capture it too.
     */
    public final MutableState selectedState;
    /**
     * Never read here; it is only captured by the change callback and included in the check that
     * rebuilds it.
     */
    public final MutableState errorState;
    /**
     * Like errorState, used only by the change callback and its rebuild check.
     */
    public final MutableState countState;
    public final UiState viewModel;
    /**
     * The only use is as the target of the keyboard action lambda.
     */
    public final PhoneNumberSheetFragment fragment;

    public ContactCardContent(FocusRequester parentState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, UiState uiState, PhoneNumberSheetFragment phoneNumberSheetFragment) {
        // Arity two matches the (Composer, change flags) pair that invoke receives.
        super(2);
        this.parentState = parentState;
        this.selectedState = mutableState;
        this.errorState = mutableState2;
        this.countState = mutableState3;
        this.viewModel = uiState;
        this.fragment = phoneNumberSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // obj2 carries Compose change bits. When the masked value is 2, nothing is known to have
        // changed, so a skipping composer jumps to the group end and keeps the last output. For
        // example, flags 2 give 2 & 11 = 2 and allow the skip, while flags 3 give 3 and force the
        // body to run.
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // align() centres the field vertically inside the enclosing row, so this content must be
        // called from a row scope.
        Modifier element = RowScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.getCenterVertically());
        float startPadding = PrimitiveResources_androidKt.dimensionResource(2131165995, composer, 0);
        float endPadding = PrimitiveResources_androidKt.dimensionResource(2131166002, composer, 0);
        // Padding takes start, top and end from three dimension resources and 0 at the bottom. The
        // padded box is wrapped and centred, then stretched to full height. The focus requester is
        // attached last so focus requests reach the text field.
        Modifier focusRequester = FocusRequesterModifierKt.focusRequester(SizeKt.wrapContentSize(ComposeJava.padding(element,
                startPadding, PrimitiveResources_androidKt.dimensionResource(2131165970, composer, 0), endPadding, 0.0F), Alignment.Companion.getCenter(), false)
                .then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F)), this.parentState);
        // Despite its name, this is the keyboard options value passed to TextField, built by a
        // ComposeJava helper.
        KeyboardOptions leadingIcon = ComposeJava.keyboardOptions(2, Boolean.FALSE, 1, 3);
        State phoneNumberState;
        // Only the first slot, onDone, gets a handler: a LocationLambda of kind 2 over the
        // fragment and the phone state. The other five actions are null. phoneNumberState is
        // assigned inline here and is the same object as selectedState.
        KeyboardActions buttonContent = new KeyboardActions((Function1) new LocationLambda(2, this.fragment, phoneNumberState = this.selectedState), null, null, null, null, null);
        // Reading the state during composition subscribes this lambda, so a new TextFieldValue
        // recomposes it.
        TextFieldValue value = (TextFieldValue) phoneNumberState.getValue();
        TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
        long textColor = ColorKt.UnspecifiedColor;
        // Both colours start from the same colour resource. Later steps may replace them,
        // depending on bits of 0x1fffd6.
        long resourceCursorColor = ColorResources_androidKt.colorResource(2131099696, composer, 0);
        long focusedIndicatorColor = ColorResources_androidKt.colorResource(2131099696, composer, 0);
        // 0x1fffd6 has a low byte of 0xd6 (1101 0110), so bit 0 is clear. This block is skipped
        // and textColor keeps ColorKt.UnspecifiedColor.
        if ((0x1fffd6 & 1) != 0) {
            CompositionLocal contentColorLocal = ContentColorKt.getLocalContentColor();
            ComposerImpl composerImpl = (ComposerImpl) composer;
            textColor = ComposeJava.copy(ComposeJava.packed(composerImpl.consume(contentColorLocal)), ((Number) composerImpl.consume(ContentAlphaKt.getLocalContentAlpha())).floatValue());
        }
        // Text field colors derived from the current content color and color scheme
        CompositionLocal localContentColor = ContentColorKt.getLocalContentColor();
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        long contentColor = ComposeJava.packed(composerImpl2.consume(localContentColor));
        ProvidableCompositionLocal localColorScheme = ColorsKt.getLocalColors();
        if (((Colors) composerImpl2.consume(localColorScheme)).isLight()) {
            ComposeJava.luminance(contentColor);
        } else {
            ComposeJava.luminance(contentColor);
        }
        // Every disabled colour built below is its enabled counterpart copied with alpha 0.38.
        long disabledTextColor = ComposeJava.copy(textColor, 0.38F);
        // The background is the scheme's onSurface at alpha 0.12.
        long backgroundColor = ComposeJava.copy(((Colors) ((ComposerImpl) composer).consume(localColorScheme)).getOnSurface(), 0.12F);
        // 0x1fffd6 & 8 is 0, since 0xd6 has bit 3 clear. So the cursor takes resourceCursorColor,
        // not the scheme's primary colour.
        long cursorColor = (0x1fffd6 & 8) != 0 ? ((Colors) ((ComposerImpl) composer).consume(localColorScheme)).getPrimary() : resourceCursorColor;
        // Error cursor, error indicator, error trailing icon and error label all use the scheme's
        // error colour with no alpha change.
        long errorCursorColor = ((Colors) ((ComposerImpl) composer).consume(localColorScheme)).getError();
        // 0x1fffd6 & 0x20 is 0, since 0xd6 has bit 5 clear. So this block is skipped and
        // focusedIndicatorColor keeps the colour resource.
        if ((0x1fffd6 & 0x20) != 0) {
            ComposerImpl indicatorComposer = (ComposerImpl) composer;
            long primary = ((Colors) indicatorComposer.consume(localColorScheme)).getPrimary();
            long currentContentColor = ComposeJava.packed(indicatorComposer.consume(localContentColor));
            focusedIndicatorColor = ComposeJava.copy(primary, (((Colors) indicatorComposer.consume(localColorScheme)).isLight() ? ComposeJava.luminance(currentContentColor) > 0.5 : ComposeJava.luminance(currentContentColor) < 0.5) ? 1.0F : 0.87F);
        }
        // The unfocused indicator is onSurface at alpha 0.42. The leading and trailing icon
        // colours below use onSurface at 0.54.
        long unfocusedIndicatorColor = ComposeJava.copy(((Colors) ((ComposerImpl) composer).consume(localColorScheme)).getOnSurface(), 0.42F);
        ComposerImpl composerImpl3 = (ComposerImpl) composer;
        long contentColor2 = ComposeJava.packed(composerImpl3.consume(localContentColor));
        if (((Colors) composerImpl3.consume(localColorScheme)).isLight()) {
            ComposeJava.luminance(contentColor2);
        } else {
            ComposeJava.luminance(contentColor2);
        }
        long disabledIndicatorColor = ComposeJava.copy(unfocusedIndicatorColor, 0.38F);
        long errorIndicatorColor = ((Colors) ((ComposerImpl) composer).consume(localColorScheme)).getError();
        long leadingIconColor = ComposeJava.copy(((Colors) ((ComposerImpl) composer).consume(localColorScheme)).getOnSurface(), 0.54F);
        ComposerImpl composerImpl4 = (ComposerImpl) composer;
        long contentColor3 = ComposeJava.packed(composerImpl4.consume(localContentColor));
        if (((Colors) composerImpl4.consume(localColorScheme)).isLight()) {
            ComposeJava.luminance(contentColor3);
        } else {
            ComposeJava.luminance(contentColor3);
        }
        long disabledLeadingIconColor = ComposeJava.copy(leadingIconColor, 0.38F);
        long trailingIconColor = ComposeJava.copy(((Colors) ((ComposerImpl) composer).consume(localColorScheme)).getOnSurface(), 0.54F);
        ComposerImpl composerImpl5 = (ComposerImpl) composer;
        long contentColor4 = ComposeJava.packed(composerImpl5.consume(localContentColor));
        if (((Colors) composerImpl5.consume(localColorScheme)).isLight()) {
            ComposeJava.luminance(contentColor4);
        } else {
            ComposeJava.luminance(contentColor4);
        }
        long disabledTrailingIconColor = ComposeJava.copy(trailingIconColor, 0.38F);
        long errorTrailingIconColor = ((Colors) ((ComposerImpl) composer).consume(localColorScheme)).getError();
        ComposerImpl composerImpl6 = (ComposerImpl) composer;
        long labelPrimary = ((Colors) composerImpl6.consume(localColorScheme)).getPrimary();
        long contentColor5 = ComposeJava.packed(composerImpl6.consume(localContentColor));
        // The alpha is 1.0 when the content colour's luminance agrees with the theme: above 0.5 in
        // a light scheme, below 0.5 in a dark one. Otherwise it is 0.87. For example, a light
        // scheme with content luminance 0.9 gives primary at full alpha, and luminance 0.2 gives
        // 0.87.
        long focusedLabelColor = ComposeJava.copy(labelPrimary, (((Colors) composerImpl6.consume(localColorScheme)).isLight() ? ComposeJava.luminance(contentColor5) > 0.5 : ComposeJava.luminance(contentColor5) < 0.5) ? 1.0F : 0.87F);
        ComposerImpl composerImpl7 = (ComposerImpl) composer;
        long labelOnSurface = ((Colors) composerImpl7.consume(localColorScheme)).getOnSurface();
        long contentColor6 = ComposeJava.packed(composerImpl7.consume(localContentColor));
        // The same luminance test picks alpha 0.74 when it agrees and 0.6 otherwise. The
        // placeholder below uses the identical rule.
        long unfocusedLabelColor = ComposeJava.copy(labelOnSurface,
                (((Colors) composerImpl7.consume(localColorScheme)).isLight() ? ComposeJava.luminance(contentColor6) > 0.5 : ComposeJava.luminance(contentColor6) < 0.5) ? 0.74F : 0.6F);
        ComposerImpl composerImpl8 = (ComposerImpl) composer;
        long contentColor7 = ComposeJava.packed(composerImpl8.consume(localContentColor));
        if (((Colors) composerImpl8.consume(localColorScheme)).isLight()) {
            ComposeJava.luminance(contentColor7);
        } else {
            ComposeJava.luminance(contentColor7);
        }
        long disabledLabelColor = ComposeJava.copy(unfocusedLabelColor, 0.38F);
        long errorLabelColor = ((Colors) ((ComposerImpl) composer).consume(localColorScheme)).getError();
        ComposerImpl composerImpl9 = (ComposerImpl) composer;
        long placeholderOnSurface = ((Colors) composerImpl9.consume(localColorScheme)).getOnSurface();
        long contentColor8 = ComposeJava.packed(composerImpl9.consume(localContentColor));
        long placeholderColor = ComposeJava.copy(placeholderOnSurface,
                (((Colors) composerImpl9.consume(localColorScheme)).isLight() ? ComposeJava.luminance(contentColor8) > 0.5 : ComposeJava.luminance(contentColor8) < 0.5) ? 0.74F : 0.6F);
        ComposerImpl composerImpl10 = (ComposerImpl) composer;
        long contentColor9 = ComposeJava.packed(composerImpl10.consume(localContentColor));
        if (((Colors) composerImpl10.consume(localColorScheme)).isLight()) {
            ComposeJava.luminance(contentColor9);
        } else {
            ComposeJava.luminance(contentColor9);
        }
        long disabledPlaceholderColor = ComposeJava.copy(placeholderColor, 0.38F);
        // leadingIconColor is passed twice, as the ninth and the eleventh argument, so no separate
        // colour is built for the eleventh slot.
        DefaultTextFieldColors textFieldColors = new DefaultTextFieldColors(textColor, disabledTextColor, cursorColor, errorCursorColor, focusedIndicatorColor, unfocusedIndicatorColor, errorIndicatorColor, disabledIndicatorColor, leadingIconColor, disabledLeadingIconColor, leadingIconColor, trailingIconColor, disabledTrailingIconColor, errorTrailingIconColor, backgroundColor, focusedLabelColor, unfocusedLabelColor, disabledLabelColor, errorLabelColor, placeholderColor, disabledPlaceholderColor);
        MutableState errorState = this.errorState;
        MutableState countState = this.countState;
        UiState viewModel = this.viewModel;
        Object[] objArr = {phoneNumberState, errorState, countState, viewModel};
        boolean z = false;
        // Uses | rather than || so each of the four changed() calls runs and stores its value in
        // the slot table. Short-circuiting would skip later calls and leave their slots out of
        // step on the next pass.
        for (int i2 = 0; i2 < 4; i2++) {
            z = ((ComposerImpl) composer).changed(objArr[i2]) | z;
        }
        ComposerImpl composerImpl11 = (ComposerImpl) composer;
        Object nextSlot = composerImpl11.rememberedValue();
        // An empty slot means this is the first composition, so the callback is created there as
        // well as after any change.
        if (z || nextSlot == Composer.Companion.getEmpty()) {
            // ValueChangeLambda gets the states in the order phone, error, viewModel, count, with
            // kind 4.
            nextSlot = new ValueChangeLambda(phoneNumberState, errorState, viewModel, countState, 4);
            composerImpl11.updateRememberedValue(nextSlot);
        }
        // Only value, the callback, the modifier, keyboard options, keyboard actions, the true
        // flag and the colours are set explicitly. The final bitmask tells TextField to use
        // defaults for the rest.
        TextFieldKt.TextField(value, (Function1) nextSlot, focusRequester, false, false, null, null, null, null, null, false, null, leadingIcon, buttonContent, true, 0, 0, null, null, textFieldColors, composerImpl11, 0, 24576, 495608);
        return Unit.INSTANCE;
    }
}
