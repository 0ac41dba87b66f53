package com.gallevio.firehouse.ui.activities;

import A.r0_2;

import B0.e_2;
import B0.f_2;
import B0.g;
import B0.v_2;

import C.X_2;
import C.h_2;
import C.s_2;

import C0.d0_2;

import J7.k_2;
import J7.x_2;

import K0.p_2;

import N.C_2;
import N.E_2;
import N.F_2;
import N.j;
import N.p0_2;

import P.P0_2;
import P.T_2;
import P.Z_2;
import P.d_2;
import P.j0_2;
import P.l_2;
import P.m_2;
import P.o0_2;
import P.q_2;

import T7.y_2;

import app.alerts3.SimCardsViewState;
import app.alerts3.SimListLoader;
import app.alerts3.SimCardInfo;
import app.alerts3.StateViewModel;
import app.dispatch.ActionDispatcher;
import app.ui.handlers.ActivityHostBase;
import app.ui.handlers.DefaultValueProvider;
import app.ui.handlers.SimCardsProvider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.c_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.c0_2;

import app.flow2.b_2;
import app.flow2.o_2;

import app.graphics.K_2;
import app.graphics.t_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists SIM cards, one row each with name, slot and radio button; the view model is resolved
 * lazily through viewModelLazy.
 */
public final class SimCardsListActivity extends ActivityHostBase {

   public static final int FLAG = 0;

   public final p_2 viewModelLazy;

   public SimCardsListActivity() {
      super(10);
      // The same provider class is built three times, told apart only by its int argument; each
      // argument's position in p_2 fixes its role, so the ints must not be swapped.
      SimCardsProvider factoryProducer = new SimCardsProvider(this, 0);
      this.viewModelLazy = new p_2(x_2.a(StateViewModel.class), new SimCardsProvider(this, 1), factoryProducer, new SimCardsProvider(this, 2));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      StateViewModel viewModel = (StateViewModel)this.viewModelLazy.getValue();
      // The list load is launched on every onCreate, including after recreation, as a job in the
      // view model's scope.
      y_2.u(c0_2.j(viewModel), null, 0, new SimListLoader(viewModel, null), 3);
      C5.u0_2 actionBar = this.o();
      // No action bar may be present; W(true) is then skipped.
      if (actionBar != null) {
         actionBar.W(true);
      }

      r0_2 content = new r0_2(this, 15);
      X.b_2 composable = new X.b_2(1375892285, content, true);
      ViewGroup.LayoutParams layoutParams = d.a_2.a;
      // Reuse an existing ComposeView, or attach a new one with the view-tree owners set
      View firstChild = ((ViewGroup)this.getWindow().getDecorView().findViewById(16908290)).getChildAt(0);
      View existing;
      if (firstChild instanceof ComposeView) {
         existing = firstChild;
      } else {
         existing = null;
      }

      // The cast cannot fail: existing is either null or a ComposeView.
      ComposeView composeView = (ComposeView)existing;
      if (composeView != null) {
         // Reusing the view replaces its content instead of stacking a second ComposeView.
         composeView.setParentCompositionContext(null);
         composeView.setContent(composable);
      } else {
         ComposeView newComposeView = new ComposeView(this, null, 6);
         newComposeView.setParentCompositionContext(null);
         newComposeView.setContent(composable);
         View decorView = this.getWindow().getDecorView();
         // Each owner is attached only if the decor view has none yet, so owners already set there
         // are kept; all three come before setContentView.
         if (c0_2.g(decorView) == null) {
            c0_2.m(decorView, this);
         }

         if (Q7.j.T(Q7.j.V(Q7.j.U(decorView, androidx.lifecycle.o0_2.r), androidx.lifecycle.o0_2.s)) == null) {
            c0_2.n(decorView, this);
         }

         if (C5.u0_2.r(decorView) == null) {
            C5.u0_2.S(decorView, this);
         }

         this.setContentView((View)newComposeView, d.a_2.a);
      }

   }

   /**
    * Draws nothing while the state value or its list is null. Keeps bits 4–6 of changed and ORs in
    * 520; e.g. changed 0x36 gives 0x30 | 0x208 = 0x238.
    */
   public static final void renderSimCards(SimCardsListActivity activity, Z_2 state, ActionDispatcher dispatcher, m_2 composer, int changed) {
      q_2 composerImpl = (q_2)composer;
      composerImpl.S(296367335);
      SimCardsViewState value = (SimCardsViewState)state.getValue();
      ArrayList simCards = null;
      if (value != null) {
         simCards = value.simCards;
      }

      if (simCards != null) {
         activity.renderSimCardList(simCards, dispatcher, composerImpl, changed & 112 | 520);
      }

      // r() may return null; when it does not, d is set so this call can rerun with the same
      // arguments.
      o0_2 scope = composerImpl.r();
      if (scope != null) {
         scope.d = new C0.x0_2(activity, state, dispatcher, changed, 7);
      }

   }

   /**
    * Builds one column. Each card is a clickable bordered row holding a text column and a radio
    * button, with dividers between rows.
    */
   public final void renderSimCardList(List simCards, ActionDispatcher dispatcher, m_2 composer, int changed) {
      T_2 emptySlot = l_2.a;
      q_2 composerImpl = (q_2)composer;
      composerImpl.S(-1250922681);
      c0.l_2 modifier = c0.l_2.a;
      C.a_2 arrangement = h_2.a;
      s_2 columnPolicy = C.q_2.a(composerImpl);
      int columnHash = composerImpl.P_3;
      j0_2 columnLocals = composerImpl.m();
      o_2 columnModifier = c0.a_2.d(composerImpl, modifier);
      f_2 nodeFactory = g.b;
      composerImpl.U();
      if (composerImpl.O) {
         composerImpl.l(nodeFactory);
      } else {
         composerImpl.d0();
      }

      d_2.O(g.f, composerImpl, columnPolicy);
      d_2.O(g.e, composerImpl, columnLocals);
      e_2 setColumnHash = g.g;
      // The hash is written again only when O is set or the remembered value no longer equals
      // columnHash; the row and inner column repeat this.
      if (composerImpl.O || !k_2.a(composerImpl.G(), columnHash)) {
         t1.a_2.s(columnHash, composerImpl, columnHash, setColumnHash);
      }

      d_2.O(g.d, composerImpl, columnModifier);
      composerImpl.R(1784928829);
      int index = 0;

      for (Object item : simCards) {
         int nextIndex = index + 1;
         // index turns negative only after wrapping past Integer.MAX_VALUE items; that case ends
         // in a throw.
         if (index < 0) {
            x7.m_2.O();
            throw null;
         }

         SimCardInfo simCard = (SimCardInfo)item;
         c0.f_2 verticalAlignment = b_2.x;
         B.k_2 interactionSource = new B.k_2();
         long color = t_2.d;
         F_2 border = E_2.b(2, color);
         I0.f_2 role = new I0.f_2(3);
         // The non-short-circuit | makes both f calls run on every pass. The click lambda is
         // rebuilt only when one reports a change or the slot holds emptySlot.
         boolean inputsChanged = composerImpl.f(dispatcher) | composerImpl.f(simCard);
         Object onClick = composerImpl.G();
         if (inputsChanged || onClick == emptySlot) {
            onClick = new B0.E_2(14, dispatcher, simCard);
            composerImpl.a0(onClick);
         }

         o_2 rowModifier = androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.a_2.b(modifier, interactionSource, border, false, role, (I7.a_2)onClick, 12), 16, 4).e(c_2.a);
         C.Z_2 rowPolicy = X_2.b(h_2.a, verticalAlignment, composerImpl, 48);
         int rowHash = composerImpl.P_3;
         j0_2 rowLocals = composerImpl.m();
         o_2 rowMaterialized = c0.a_2.d(composerImpl, rowModifier);
         f_2 rowFactory = g.b;
         composerImpl.U();
         if (composerImpl.O) {
            composerImpl.l(rowFactory);
         } else {
            composerImpl.d0();
         }

         e_2 setPolicy = g.f;
         d_2.O(setPolicy, composerImpl, rowPolicy);
         e_2 setLocals = g.e;
         d_2.O(setLocals, composerImpl, rowLocals);
         e_2 setHash = g.g;
         if (composerImpl.O || !k_2.a(composerImpl.G(), rowHash)) {
            t1.a_2.s(rowHash, composerImpl, rowHash, setHash);
         }

         e_2 setModifier = g.d;
         d_2.O(setModifier, composerImpl, rowMaterialized);
         composerImpl.R(-85649429);
         s_2 innerPolicy = C.q_2.a(composerImpl);
         int innerHash = composerImpl.P_3;
         j0_2 innerLocals = composerImpl.m();
         o_2 innerModifier = c0.a_2.d(composerImpl, modifier);
         composerImpl.U();
         if (composerImpl.O) {
            composerImpl.l(rowFactory);
         } else {
            composerImpl.d0();
         }

         d_2.O(setPolicy, composerImpl, innerPolicy);
         d_2.O(setLocals, composerImpl, innerLocals);
         if (composerImpl.O || !k_2.a(composerImpl.G(), innerHash)) {
            t1.a_2.s(innerHash, composerImpl, innerHash, setHash);
         }

         d_2.O(setModifier, composerImpl, innerModifier);
         composerImpl.R(-116997195);
         long titleSize = android.support.v4.media.session.a_2.y(24);
         P0.m_2 fontFamily = P0.o_2.b;
         String title = simCard.displayName;
         composerImpl.R(-131598696);
         // Only a null displayName falls back to the string resource, read through the
         // composition's context; an empty name is shown as it is.
         if (title == null) {
            composerImpl.k(d0_2.a);
            title = ((Context)composerImpl.k(d0_2.b)).getResources().getString(2131952099);
         }

         composerImpl.p(false);
         p0_2.b(title, null, color, titleSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3456, 0, 130994);
         long slotSize = android.support.v4.media.session.a_2.y(16);
         P0.k_2 fontWeight = P0.k_2.p;
         // slotIndex 1 gives "Slot: 1".
         StringBuilder slotText = new StringBuilder("Slot: ");
         slotText.append(simCard.slotIndex);
         p0_2.b(slotText.toString(), null, color, slotSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064, 0, 130962);
         composerImpl.p(false);
         composerImpl.p(true);
         C.b_2.a(composerImpl, v_2.y(modifier));
         long selectedColor;
         // Mask 4 has neither bit 0 nor bit 1 set, so both colours always take the else branch and
         // equal color.
         if ((4 & 1) != 0) {
            selectedColor = ((t_2)((N.e_2)composerImpl.k(N.g.a)).c.getValue()).a;
         } else {
            selectedColor = color;
         }

         long unselectedColor;
         if ((4 & 2) != 0) {
            unselectedColor = t_2.b(((N.e_2)composerImpl.k(N.g.a)).b(), 0.6F);
         } else {
            unselectedColor = color;
         }

         P0_2 colorsLocal = N.g.a;
         long surfaceColor = ((N.e_2)composerImpl.k(colorsLocal)).b();
         long contentColor = ((t_2)composerImpl.k(j.a)).a;
         if (((N.e_2)composerImpl.k(colorsLocal)).e()) {
            K_2.t(contentColor);
         } else {
            K_2.t(contentColor);
         }

         // Disabled colour is the surface colour at 0.38 alpha.
         long disabledColor = t_2.b(surfaceColor, 0.38F);
         // With 0x36: 0x36 & 0xe is 6, 6 ^ 6 is 0, and 0x36 & 6 is 6, not 4. So this is false and
         // e(selectedColor) is not called.
         boolean selectedChanged = (0x36 & 0xe ^ 6) > 4 && composerImpl.e(selectedColor) || (0x36 & 6) == 4;
         // Likewise 0x36 & 0x70 is 0x30, which XORs to 0 and is not 32. Only e(disabledColor) can
         // flag a change, so the colours are rebuilt just for that or an empty slot.
         boolean colorsChanged = ((0x36 & 0x70 ^ 0x30) > 32 && composerImpl.e(unselectedColor) || (0x36 & 0x30) == 32) | selectedChanged | composerImpl.e(disabledColor);
         Object colors = composerImpl.G();
         if (colorsChanged || colors == emptySlot) {
            colors = new N.q_2(selectedColor, unselectedColor, disabledColor);
            composerImpl.a0(colors);
         }

         N.q_2 radioColors = (N.q_2)colors;
         // The radio only reflects simCard.selected and gets DefaultValueProvider.ON_CLICK. The
         // dispatcher-based click sits on the row.
         o_2 radioModifier = androidx.compose.foundation.a_2.c(modifier, false, null, DefaultValueProvider.ON_CLICK, 6);
         C_2.a(simCard.selected, radioModifier, false, null, radioColors, composerImpl, 48);
         composerImpl.p(false);
         composerImpl.p(true);
         // Divider between rows, none after the last one
         if (simCards.size() > 1 && index != simCards.size() - 1) {
            N.p_2.c(androidx.compose.foundation.layout.b_2.f(modifier, 8, 0.0F, 2), color, 1, 0.0F, composerImpl, 438);
         }

         index = nextIndex;
      }

      composerImpl.p(false);
      composerImpl.p(true);
      o0_2 scope = composerImpl.r();
      if (scope != null) {
         // Restart entry for the list, using the same arguments.
         scope.d = new C0.x0_2(this, simCards, dispatcher, changed, 6);
      }

   }
}
