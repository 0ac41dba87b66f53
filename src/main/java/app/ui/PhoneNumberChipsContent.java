/*
 * FlowRow content that draws one chip for each string in the numbers state. Each chip sits inside
 * a padded layout node built by hand with the Box measure policy. Every chip's click handler is a
 * remembered ChipClickHandler over selectedState, viewModel and the numbers state, recreated only
 * when one of those objects changes. Reading numbers during composition means a new list
 * recomposes the whole row.
 */
package app.ui;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.compose.ComposeJava;
import app.presentation.UiState;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberChipsContent extends Lambda implements Function3 {
    /**
     * Must hold a List of String, because invoke casts its value to that type.
     */
    public final MutableState numbers;
    public final MutableState selectedState;
    public final UiState viewModel;

    public PhoneNumberChipsContent(MutableState mutableState, MutableState mutableState2, UiState uiState) {
        super(3);
        this.numbers = mutableState;
        this.selectedState = mutableState2;
        this.viewModel = uiState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowRowScope flowRowScope = (FlowRowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Fails with the $this$FlowRow parameter name if the scope is null.
        Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
        // The skip check: (flags & 81) == 16 allows reuse when the composer is skipping. For
        // example, flags 16 give 16, while 17 give 17 and force the body to run.
        if ((intValue & 81) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        State numbersState = this.numbers;
        for (String str : (List<String>) numbersState.getValue()) {
            Modifier padding = ComposeJava.padding(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(2131166002, composer, 0), 0.0F);
            // Top-start alignment with false for propagating minimum constraints gives the same
            // policy a plain Box would use.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Each number gets its own layout node holding the chip
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            // The key hash, the local map and the materialized modifier are all taken before the
            // node starts, at the position where the node will sit.
            int compositeKeyHash = composerImpl2.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padding);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composerImpl2.startReusableNode();
            // When inserting, which happens on first composition, a new node comes from the
            // ComposeUiNode constructor. On later passes the existing node is reused.
            if (composerImpl2.getInserting()) {
                composerImpl2.createNode(constructor);
            } else {
                composerImpl2.useNode();
            }
            // The measure policy, the composition locals and the modifier are written onto the
            // node through the ComposeUiNode setters.
            ComposeJava.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is applied only for a new node or when it differs from the value
            // remembered last time, which the remembered slot keeps for comparison.
            if (composerImpl2.getInserting() || !Intrinsics.areEqual(composerImpl2.rememberedValue(), compositeKeyHash)) {
                composerImpl2.updateRememberedValue(compositeKeyHash);
                composerImpl2.apply(compositeKeyHash, setCompositeKeyHash);
            }
            ComposeJava.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // Each chip's remembered handler sits in its own replace group inside the node.
            composerImpl2.startReplaceGroup(1672369948);
            MutableState selectedState = this.selectedState;
            // Uses | rather than || so all three changed() calls run and store their values in the
            // slot table.
            boolean changedInstance = composerImpl2.changed(selectedState) | composerImpl2.changed(numbersState);
            UiState viewModel = this.viewModel;
            boolean changed = changedInstance | composerImpl2.changed(viewModel);
            Object nextSlot = composerImpl2.rememberedValue();
            if (changed || nextSlot == Composer.Companion.getEmpty()) {
                // Built with kind 12, capturing the selection, the view model and the list state.
                nextSlot = new ChipClickHandler(selectedState, viewModel, numbersState, 12);
                composerImpl2.updateRememberedValue(nextSlot);
            }
            // The chip gets the number text and the remembered handler.
            SuggestionsPartsKt.NumberChip(str, (Function1) nextSlot, composer, 0);
            // endReplaceGroup closes the replaceable group and endNode closes the node. This order
            // mirrors the start calls and must not change.
            composerImpl2.endReplaceGroup();
            composerImpl2.endNode();
        }
        return Unit.INSTANCE;
    }
}
