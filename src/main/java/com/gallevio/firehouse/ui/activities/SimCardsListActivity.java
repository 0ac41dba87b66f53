/*
 * Hosts a Compose screen that lists SIM cards. onCreate gets a StateViewModel through
 * ViewModelLazy, starts SimListLoader in that view model's coroutine scope, turns on the up arrow
 * when an action bar exists, and installs a HomeContent-backed composable in a ComposeView.
 * renderSimCards reads a SimCardsViewState from a State and passes its simCards list to
 * renderSimCardList. renderSimCardList emits a column holding one clickable row per card, each
 * with a title, a slot line, a spacer and a radio button. Both render methods register a
 * RecomposeLambda so Compose can rerun them with the same arguments.
 */
package com.gallevio.firehouse.ui.activities;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.appcompat.app.ActionBar;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.ContentColorKt;
import androidx.compose.material.Colors;
import androidx.compose.material.DefaultRadioButtonColors;
import androidx.compose.material.DividerKt;
import androidx.compose.material.RadioButtonKt;
import androidx.compose.material.RippleKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import app.compose.ComposeJava;
import app.history.HomeContent;
import app.ui.fragment.StoreProviderLambda;
import app.ui.handlers.RecomposeLambda;

import app.alerts3.SimCardsViewState;
import app.alerts3.SimListLoader;
import app.alerts3.SimCardInfo;
import app.alerts3.StateViewModel;
import app.dispatch.ActionDispatcher;
import app.ui.handlers.ActivityHostBase;
import app.ui.handlers.DefaultValueProvider;
import app.ui.handlers.SimCardsProvider;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import java.util.ArrayList;
import java.util.List;

public final class SimCardsListActivity extends ActivityHostBase {

   public static final int FLAG = 0;

   /**
    * Builds the StateViewModel on the first getValue and returns that same instance on later
    * calls; onCreate makes the first read here.
    */
   public final ViewModelLazy viewModelLazy;

   public SimCardsListActivity() {
      super(10);
      // The same provider class is built three times, told apart only by its int argument; each
      // argument's position in ViewModelLazy fixes its role, so the ints must not be swapped.
      SimCardsProvider factoryProducer = new SimCardsProvider(this, 0);
      this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(StateViewModel.class), new SimCardsProvider(this, 1), factoryProducer, new SimCardsProvider(this, 2));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      StateViewModel viewModel = (StateViewModel)this.viewModelLazy.getValue();
      // Runs the load in the view model's scope, so it lasts as long as the view model rather than
      // the activity. With CoroutineStart.DEFAULT it is scheduled at once and onCreate goes on
      // without waiting for it.
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SimListLoader(viewModel, null));
      ActionBar actionBar = this.getSupportActionBar();
      // No action bar may be present; the up arrow is then skipped.
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      HomeContent content = new HomeContent(this, 15);
      // HomeContent, built from this activity and 15, is wrapped as a restartable composable
      // lambda under a fixed key; both branches below install this one lambda.
      Function2 composable = ComposableLambdaKt.composableLambdaInstance(1375892285, true, content);
      // Only the branch that creates a new ComposeView uses these wrap-content params.
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // Reuse an existing ComposeView, or attach a new one with the view-tree owners set
      View firstChild = ((ViewGroup)this.getWindow().getDecorView().findViewById(16908290)).getChildAt(0);
      View existing;
      if (firstChild instanceof ComposeView) {
         existing = firstChild;
      } else {
         existing = null;
      }

      ComposeView composeView = (ComposeView)existing;
      if (composeView != null) {
         // A null parent context lets the view find its composition context on its own when it
         // attaches.
         composeView.setParentCompositionContext(null);
         composeView.setContent(composable);
      } else {
         ComposeView newComposeView = new ComposeView(this, null, 0);
         newComposeView.setParentCompositionContext(null);
         newComposeView.setContent(composable);
         View decorView = this.getWindow().getDecorView();
         // Each owner is set on the decor view only when none is present, so owners that are
         // already installed stay in place. ComposeView looks them up in the view tree when it
         // attaches after setContentView.
         if (ViewTreeLifecycleOwner.get(decorView) == null) {
            ViewTreeLifecycleOwner.set(decorView, this);
         }

         if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            ViewTreeViewModelStoreOwner.set(decorView, this);
         }

         if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            ViewTreeSavedStateRegistryOwner.set(decorView, this);
         }

         this.setContentView((View)newComposeView, layoutParams);
      }

   }

   /**
    * Java form of a composable: the composer and the changed mask are Compose's trailing
    * arguments. When the state value is null, or its simCards list is null, nothing is drawn, but
    * the restart group is still opened and closed so the group structure stays balanced.
    */
   public static final void renderSimCards(SimCardsListActivity activity, State state, ActionDispatcher dispatcher, Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startRestartGroup(296367335);
      // Reading the State inside the restart group ties this scope to it, so a new state value
      // makes Compose run this method again.
      SimCardsViewState value = (SimCardsViewState)state.getValue();
      ArrayList simCards = null;
      if (value != null) {
         simCards = value.simCards;
      }

      if (simCards != null) {
         activity.renderSimCardList(simCards, dispatcher, composerImpl, changed & 112 | 520);
      }

      // endRestartGroup() may return null; when it does not, the scope is updated so this call can
      // rerun with the same arguments.
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new RecomposeLambda(activity, state, dispatcher, changed, 7));
      }

   }

   /**
    * Emits an outer column. For each card it adds a row that holds an inner column with two texts,
    * a weighted spacer and a radio button, plus a divider between rows. Each startRestartGroup,
    * startReusableNode and startReplaceGroup has a matching end call in the same order. Any early
    * return or new branch must close the groups it opened, or the composer's group structure
    * breaks.
    */
   public final void renderSimCardList(List simCards, ActionDispatcher dispatcher, Composer composer, int changed) {
      // Marks a remembered slot that has not been written yet; the remember checks below compare
      // against it.
      Object emptySlot = Composer.Companion.getEmpty();
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startRestartGroup(-1250922681);
      Modifier.Companion modifier = Modifier.Companion;
      Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
      MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), composerImpl, 0);
      int columnHash = composerImpl.getCompoundKeyHash();
      CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
      Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, modifier);
      Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
      // createNode runs when this position is composed for the first time, and useNode reuses the
      // existing node otherwise. In both cases the set calls that follow update the node.
      composerImpl.startReusableNode();
      if (composerImpl.getInserting()) {
         composerImpl.createNode(nodeFactory);
      } else {
         composerImpl.useNode();
      }

      ComposeJava.set(composerImpl, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
      ComposeJava.set(composerImpl, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
      Function2 setColumnHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
      // The hash is written again only when inserting or the remembered value no longer equals
      // columnHash; the row and inner column repeat this.
      if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHash)) {
         composerImpl.updateRememberedValue(columnHash);
         composerImpl.apply(columnHash, setColumnHash);
      }

      ComposeJava.set(composerImpl, columnModifier, ComposeUiNode.Companion.getSetModifier());
      // The replace group around the loop allows the number of rows to change from one composition
      // to the next.
      composerImpl.startReplaceGroup(1784928829);
      int index = 0;

      for (Object item : simCards) {
         int nextIndex = index + 1;
         // index goes negative only when the int counter wraps past Integer.MAX_VALUE.
         // throwIndexOverflow then throws, so the throw null after it never runs.
         if (index < 0) {
            kotlin.collections.CollectionsKt.throwIndexOverflow();
            throw null;
         }

         SimCardInfo simCard = (SimCardInfo)item;
         Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
         MutableInteractionSource interactionSource = InteractionSourceKt.MutableInteractionSource();
         // One color value is shared by the ripple, both texts and the divider, and by the radio
         // colors below.
         long color = ColorKt.Color(-16777216);
         androidx.compose.foundation.IndicationNodeFactory ripple = RippleKt.ripple(true, Float.NaN, color);
         Role role = ComposeJava.role(3);
         // The non-short-circuit | makes both changed calls run on every pass. The click lambda is
         // rebuilt only when one reports a change or the slot holds emptySlot.
         boolean inputsChanged = composerImpl.changed(dispatcher) | composerImpl.changed(simCard);
         Object onClick = composerImpl.rememberedValue();
         if (inputsChanged || onClick == emptySlot) {
            // The lambda holds dispatcher and simCard, so a remembered lambda that was not rebuilt
            // would act on the old card.
            onClick = new StoreProviderLambda(14, dispatcher, simCard);
            composerImpl.updateRememberedValue(onClick);
         }

         // clickable comes before the 16 by 4 padding, so the touch area includes the padding.
         // fillMaxWidth stretches each row across the column.
         Modifier rowModifier = ComposeJava.padding(ComposeJava.clickable(modifier, interactionSource, ripple, true, role, (Function0)onClick), 16, 4).then(SizeKt.fillMaxWidth(modifier, 1.0F));
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 48);
         int rowHash = composerImpl.getCompoundKeyHash();
         CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
         Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
         Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(rowFactory);
         } else {
            composerImpl.useNode();
         }

         Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         ComposeJava.set(composerImpl, rowPolicy, setPolicy);
         Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         ComposeJava.set(composerImpl, rowLocals, setLocals);
         Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowHash)) {
            composerImpl.updateRememberedValue(rowHash);
            composerImpl.apply(rowHash, setHash);
         }

         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         ComposeJava.set(composerImpl, rowMaterialized, setModifier);
         // The row's content group closes at the second endReplaceGroup after the radio button.
         composerImpl.startReplaceGroup(-85649429);
         MeasurePolicy innerPolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), composerImpl, 0);
         int innerHash = composerImpl.getCompoundKeyHash();
         CompositionLocalMap innerLocals = composerImpl.getCurrentCompositionLocalMap();
         Modifier innerModifier = ComposedModifierKt.materializeModifier(composerImpl, modifier);
         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            // The inner column reuses the row's ComposeUiNode constructor; only the measure policy
            // differs.
            composerImpl.createNode(rowFactory);
         } else {
            composerImpl.useNode();
         }

         ComposeJava.set(composerImpl, innerPolicy, setPolicy);
         ComposeJava.set(composerImpl, innerLocals, setLocals);
         if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), innerHash)) {
            composerImpl.updateRememberedValue(innerHash);
            composerImpl.apply(innerHash, setHash);
         }

         ComposeJava.set(composerImpl, innerModifier, setModifier);
         composerImpl.startReplaceGroup(-116997195);
         long titleSize = TextUnitKt.getSp(24);
         FontFamily fontFamily = FontFamily.Companion.getSansSerif();
         String title = simCard.displayName;
         // The fallback gets its own replace group because it consumes composition locals only
         // when displayName is null.
         composerImpl.startReplaceGroup(-131598696);
         if (title == null) {
            // Consuming LocalConfiguration before the resource lookup means a configuration change
            // recomposes this text and resolves the string again.
            composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            title = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getResources().getString(2131952099);
         }

         composerImpl.endReplaceGroup();
         TextKt.Text(title, null, color, titleSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3456, 0, 130994);
         long slotSize = TextUnitKt.getSp(16);
         FontWeight fontWeight = FontWeight.Companion.getBold();
         // For slotIndex 1 the text reads "Slot: 1".
         StringBuilder slotText = new StringBuilder("Slot: ");
         slotText.append(simCard.slotIndex);
         TextKt.Text(slotText.toString(), null, color, slotSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064, 0, 130962);
         composerImpl.endReplaceGroup();
         // Closes the inner column that holds the two texts.
         composerImpl.endNode();
         // With weight 1 and fill set to true, the spacer takes all the width left in the row,
         // which pushes the radio button to the row's end.
         SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true), composerImpl, 0);
         long selectedColor;
         // 4 & 1 is 0, so this branch is not taken and selectedColor equals color.
         if ((4 & 1) != 0) {
            selectedColor = composerImpl.consume(ColorsKt.getLocalColors()).getSecondary();
         } else {
            selectedColor = color;
         }

         long unselectedColor;
         // 4 & 2 is also 0, so unselectedColor equals color as well.
         if ((4 & 2) != 0) {
            unselectedColor = ComposeJava.copy(composerImpl.consume(ColorsKt.getLocalColors()).getOnSurface(), 0.6F);
         } else {
            unselectedColor = color;
         }

         ProvidableCompositionLocal colorsLocal = ColorsKt.getLocalColors();
         long surfaceColor = ((Colors)composerImpl.consume(colorsLocal)).getOnSurface();
         long contentColor = ComposeJava.packed(composerImpl.consume(ContentColorKt.getLocalContentColor()));
         if (((Colors)composerImpl.consume(colorsLocal)).isLight()) {
            ComposeJava.luminance(contentColor);
         } else {
            ComposeJava.luminance(contentColor);
         }

         // disabledColor is the only one of the three colors taken from the theme: the onSurface
         // color passed through ComposeJava.copy with 0.38F.
         long disabledColor = ComposeJava.copy(surfaceColor, 0.38F);
         // With 0x36: 0x36 & 0xe is 6, 6 ^ 6 is 0, and 0x36 & 6 is 6, not 4. So this is false and
         // changed(selectedColor) is not called.
         boolean selectedChanged = (0x36 & 0xe ^ 6) > 4 && composerImpl.changed(selectedColor) || (0x36 & 6) == 4;
         // Likewise 0x36 & 0x70 is 0x30, which XORs to 0 and is not 32. Only changed(disabledColor) can
         // flag a change, so the colours are rebuilt just for that or an empty slot.
         boolean colorsChanged = ((0x36 & 0x70 ^ 0x30) > 32 && composerImpl.changed(unselectedColor) || (0x36 & 0x30) == 32) | selectedChanged | composerImpl.changed(disabledColor);
         Object colors = composerImpl.rememberedValue();
         // The remembered DefaultRadioButtonColors is rebuilt only when colorsChanged is true or
         // the slot is still empty, so each row reuses one instance across recompositions.
         if (colorsChanged || colors == emptySlot) {
            colors = new DefaultRadioButtonColors(selectedColor, unselectedColor, disabledColor);
            composerImpl.updateRememberedValue(colors);
         }

         DefaultRadioButtonColors radioColors = (DefaultRadioButtonColors)colors;
         // The radio only reflects simCard.selected and gets DefaultValueProvider.FIRST. The
         // dispatcher-based click sits on the row.
         Modifier radioModifier = ComposeJava.clickable(modifier, false, null, DefaultValueProvider.FIRST);
         RadioButtonKt.RadioButton(simCard.selected, null, radioModifier, true, null, radioColors, composerImpl, 48, 0);
         composerImpl.endReplaceGroup();
         // Closes the row node opened for this card.
         composerImpl.endNode();
         // Divider between rows, none after the last one
         if (simCards.size() > 1 && index != simCards.size() - 1) {
            DividerKt.Divider(ComposeJava.padding(modifier, 8, 0.0F), color, 1, 0.0F, composerImpl, 438, 0);
         }

         index = nextIndex;
      }

      composerImpl.endReplaceGroup();
      // Closes the replace group around the loop, then the outer column node, in the reverse of
      // the order they were opened.
      composerImpl.endNode();
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // The restart lambda holds the same simCards list and dispatcher, so a recompose started
         // from this scope redraws the same list.
         scope.updateScope(new RecomposeLambda(this, simCards, dispatcher, changed, 6));
      }

   }
}
