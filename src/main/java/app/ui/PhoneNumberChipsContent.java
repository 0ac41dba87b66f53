package app.ui;

import layout.FlowRowScope;
import layout.AlignmentMeasurePolicies;
import functions.Function1;
import functions.Function3;
import jvm.Lambda;
import runtime.ComposeRuntime;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.CompositionLocalMap;
import runtime.MutableState;
import runtime.State;
import app.presentation.UiState;
import handlers.ChipClickHandler;
import uinode.ComposeUiNodeSetters;
import uinode.NodeCompanion;
import uinode.NodeConstructor;
import uinode.NodeUpdateBlock;
import modifier.Alignment;
import modifier.ComposedModifierKt;
import modifier.Modifier;
import modifier.ModifierCompanion;
import nodeupdate.NodeUtils;
import chips.NumberChipKt;
import components.ComposeComponentsKt;
import measure.MeasurePolicy;
import core.Unit;

import java.util.List;

import jvm.Intrinsics;

/**
 * FlowRow content that emits one padded NumberChip per string in numbers.
 */
public final class PhoneNumberChipsContent extends Lambda implements Function3 {
    public final MutableState numbers;
    public final MutableState selectedState;
    public final UiState viewModel;

    public PhoneNumberChipsContent(MutableState mutableState, MutableState mutableState2, UiState uiState) {
        super(3);
        this.numbers = mutableState;
        this.selectedState = mutableState2;
        this.viewModel = uiState;
    }

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowRowScope flowRowScope = (FlowRowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
        // Masking with 81 (0b1010001) gives 16 only when no argument changed, so skipping is
        // allowed only then.
        if ((intValue & 81) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.skipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        State numbersState = this.numbers;
        // Reading numbers here subscribes the row to the list. An empty list emits no chips, and
        // each iteration opens and closes exactly one node.
        for (String str : (List<String>) numbersState.getValue()) {
            Modifier padding = androidx.compose.foundation.layout.b_2.f(ModifierCompanion.INSTANCE, ComposeComponentsKt.dimensionResource(2131166002, composer), 0.0F, 2);
            MeasurePolicy measurePolicy = AlignmentMeasurePolicies.forAlignment(Alignment.CONTENT_ALIGNMENT, false);
            // Each number gets its own layout node holding the chip
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            int compositeKeyHash = composerImpl2.compositeKeyHash;
            CompositionLocalMap localMap = composerImpl2.currentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padding);
            NodeCompanion.INSTANCE.getClass();
            NodeConstructor constructor = ComposeUiNodeSetters.CONSTRUCTOR;
            composerImpl2.startReusableNode();
            // A node is created only while inserting; on recomposition the existing node is reused
            // and just updated.
            if (composerImpl2.inserting) {
                composerImpl2.createNode(constructor);
            } else {
                composerImpl2.useNode();
            }
            ComposeRuntime.updateNode(ComposeUiNodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
            ComposeRuntime.updateNode(ComposeUiNodeSetters.SET_COMPOSITION_LOCALS, composer, localMap);
            NodeUpdateBlock setCompositeKeyHash = ComposeUiNodeSetters.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only when inserting or when the stored slot differs, which
            // avoids redundant node updates.
            if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.nextSlot(), compositeKeyHash)) {
                NodeUtils.setCompositeKeyHash(compositeKeyHash, composerImpl2, compositeKeyHash, setCompositeKeyHash);
            }
            ComposeRuntime.updateNode(ComposeUiNodeSetters.SET_MODIFIER, composer, materialized);
            // The group key must stay constant, because slots inside the group are matched by
            // position.
            composerImpl2.startReplaceableGroup(1672369948);
            MutableState selectedState = this.selectedState;
            boolean changedInstance = composerImpl2.changed(selectedState) | composerImpl2.changed(numbersState);
            UiState viewModel = this.viewModel;
            boolean changed = changedInstance | composerImpl2.changed(viewModel);
            Object nextSlot = composerImpl2.nextSlot();
            // The click handler is rebuilt when the selection, the list or the view model changes;
            // otherwise the remembered instance is reused.
            if (changed || nextSlot == ComposerEmpty.INSTANCE) {
                nextSlot = new ChipClickHandler(selectedState, viewModel, numbersState, 12);
                composerImpl2.updateValue(nextSlot);
            }
            NumberChipKt.NumberChip(str, (Function1) nextSlot, composer, 0);
            // end(false) closes the replaceable group and end(true) closes the node. This order
            // mirrors the start calls and must not change.
            composerImpl2.end(false);
            composerImpl2.end(true);
        }
        return Unit.INSTANCE;
    }
}
