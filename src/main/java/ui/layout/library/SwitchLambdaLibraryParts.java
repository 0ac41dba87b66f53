// The library members that R8 merged into SwitchLambda (Compose layout-node and semantics walks,
// placement, accessibility scrolling, text-field IME and selection handles, focus, DataStore files,
// window-layout listeners) and its kinds that no caller builds (14, 17, 26: screens of other
// versions): the app never calls them; they stay here, out of the build (README).
package ui.layout.library;

import B0.F_2;
import B0.I_2;
import B0.L_2;
import B0.N_2;
import B0.P_2;
import B0.Q_2;
import B0.Y_2;
import B0.f0_2;
import B0.k_2;
import B0.r0_2;
import B0.u0_2;
import B0.v0_2;

import C0.a1_2;
import C0.c1_2;

import I.z0_2;

import android.content.Context;
import android.graphics.Rect;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;

import com.gallevio.firehouse.calendar.CalendarFragment;
import com.gallevio.firehouse.checklist.ChecklistFragment;
import com.gallevio.firehouse.model.network.response.UserSession;
import com.gallevio.firehouse.ui.fragments.HomeFragment;
import com.gallevio.firehouse.ui.fragments.UserFragment;
import com.gallevio.firehouse.ui.fragments.UserGroupsFragment;

import events.UiAction;
import events.UiEvent;

import java.io.File;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import screens.DetailsFragment;
import screens.EventsFragment;
import screens.OverviewFragment;

import speech.SpeechPlayer;

import tabs.InfoFragment;
import tabs.ListingFragment;
import tabs.ReportFragment;
import tabs.SummaryFragment;

import users.NumberItem;
import users.UserSessionJob;
import users.UserViewModel;

final class SwitchLambdaLibraryParts {
    final int kind;
    final Object target;
    final Object argument;

    /**
     * Fixed to kind 25: invoke writes the focus state of focusTarget into ref.
     */
    SwitchLambdaLibraryParts(Ref.ObjectRef ref, h0.r_2 focusTarget) {
        this.kind = 25;
        this.argument = ref;
        this.target = focusTarget;
    }

    final Object invoke() {
        K0.f_2 text = null;
        androidx.lifecycle.k_2 factoryOwner = null;
        Object result = null;
        switch (this.kind) {
            case 0: {
                Y_2 nodes = ((F_2) this.target).I;
                // The walk is skipped unless the q of nodes.f has bit 8.
                if ((((c0.n_2) nodes.f).q & 8) != 0) {
                    for (c0.n_2 current = (v0_2) nodes.e; current != null; current = current.r) {
                        if ((current.p & 8) != 0) {
                            c0.n_2 node = current;
                            R.d_2 bag = null;
                            // Depth-first walk below each matching node. bag holds siblings still
                            // to visit and is created, with 16 slots, only when a second matching
                            // child appears.
                            while (node != null) {
                                if (node instanceof u0_2) {
                                    u0_2 modifierNode = (u0_2) node;
                                    boolean flag = modifierNode.N();
                                    Ref.ObjectRef ref = (Ref.ObjectRef) this.argument;
                                    // N() is tested before P() so that o lands on the fresh
                                    // config. When N() is false the stored config is reused, so
                                    // ref.element must already hold one.
                                    if (flag) {
                                        I0.i_2 config = new I0.i_2();
                                        ref.element = config;
                                        config.p = true;
                                    }
                                    if (modifierNode.P()) {
                                        ((I0.i_2) ref.element).o = true;
                                    }
                                    modifierNode.A((I0.i_2) ref.element);
                                } else if ((node.p & 8) != 0 && node instanceof k_2) {
                                    c0.n_2 child = ((k_2) node).B;
                                    int count = 0;
                                    for (; child != null; child = child.s) {
                                        if ((child.p & 8) != 0) {
                                            if (++count == 1) {
                                                node = child;
                                            } else {
                                                if (bag == null) {
                                                    bag = new R.d_2(new c0.n_2[16]);
                                                }
                                                // The first matching child was parked in node; once
                                                // a second appears both go into bag so neither is
                                                // lost.
                                                if (node != null) {
                                                    bag.b(node);
                                                    node = null;
                                                }
                                                bag.b(child);
                                            }
                                        }
                                    }
                                    // a single matching child is visited directly
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // The walk of this node ends when this yields null.
                                node = android.support.v4.media.session.a_2.g(bag);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                N_2 owner = (N_2) this.target;
                Q_2 parent = owner.a().A;
                z0.L_2 placementScope;
                // When the parent or its scope is null, the scope comes from getPlacementScope()
                // instead.
                if (parent == null || (placementScope = parent.v) == null) {
                    placementScope = ((C0.A_2) I_2.a(owner.a)).getPlacementScope();
                }
                L_2 layer = (L_2) this.argument;
                Function1 layerBlock = layer.N;
                // The two branches differ only in whether layerBlock is passed to T.
                if (layerBlock == null) {
                    z0.M_2 placeable = owner.a();
                    long position = layer.O;
                    float zIndex = layer.P;
                    z0.L_2.a(placementScope, placeable);
                    placeable.T(W0.h_2.c(position, placeable.r), zIndex, null);
                } else {
                    z0.M_2 placeable = owner.a();
                    long position = layer.O;
                    float zIndex = layer.P;
                    z0.L_2.a(placementScope, placeable);
                    placeable.T(W0.h_2.c(position, placeable.r), zIndex, layerBlock);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // A null callback means nothing is reported.
                Function1 callback = ((r0_2) this.target).n.c();
                if (callback != null) {
                    Q_2 coordinator = (Q_2) this.argument;
                    callback.invoke(new P_2(coordinator));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                return C0.A_2.b((C0.A_2) this.target, (KeyEvent) this.argument);
            }
            case 4: {
                a1_2 scrollState = (a1_2) this.target;
                I0.g freeScrollXAxisConsumable = scrollState.r;
                I0.g freeScrollYAxisConsumable = scrollState.s;
                Float oldXProgress = scrollState.p;
                Float oldYProgress = scrollState.q;
                // A delta needs both the consumable and a stored earlier value. On the first call
                // it is 0 and only the baseline below is recorded.
                float xCurrentProgress = freeScrollXAxisConsumable != null && oldXProgress != null
                        ? ((Number) ((Function0) freeScrollXAxisConsumable.a).invoke()).floatValue() - oldXProgress.floatValue()
                        : 0.0f;
                float yCurrentProgress = freeScrollYAxisConsumable != null && oldYProgress != null
                        ? ((Number) ((Function0) freeScrollYAxisConsumable.a).invoke()).floatValue() - oldYProgress.floatValue()
                        : 0.0f;
                if (xCurrentProgress != 0.0f || yCurrentProgress != 0.0f) {
                    int virtualViewId = scrollState.n;
                    C0.M_2 delegate = (C0.M_2) this.argument;
                    int actionId = delegate.E(virtualViewId);
                    c1_2 record = (c1_2) delegate.t().f(delegate.n);
                    if (record != null) {
                        // An IllegalStateException from the bounds update is dropped, so
                        // invalidation and scroll reporting still run.
                        try {
                            x1.l_2 nodeInfo = delegate.o;
                            if (nodeInfo != null) {
                                Rect rectForParentNodeIds = delegate.k(record);
                                nodeInfo.a.setBoundsInScreen(rectForParentNodeIds);
                            }
                        } catch (IllegalStateException e) {
                        }
                    }
                    delegate.d.invalidate();
                    c1_2 scrolledRecord = (c1_2) delegate.t().f(actionId);
                    if (scrolledRecord != null) {
                        I0.n_2 semanticsNode = scrolledRecord.a;
                        if (semanticsNode != null) {
                            F_2 layoutNode = semanticsNode.c;
                            if (layoutNode != null) {
                                if (freeScrollXAxisConsumable != null) {
                                    delegate.q.i(actionId, freeScrollXAxisConsumable);
                                }
                                if (freeScrollYAxisConsumable != null) {
                                    delegate.r.i(actionId, freeScrollYAxisConsumable);
                                }
                                delegate.A(layoutNode);
                            }
                        }
                    }
                }
                // Baselines are refreshed on every call, changed or not, so the next delta starts
                // from this reading: old 10, now 25 gives 15, then 25 is stored.
                if (freeScrollXAxisConsumable != null) {
                    scrollState.p = (Float) ((Function0) freeScrollXAxisConsumable.a).invoke();
                }
                if (freeScrollYAxisConsumable != null) {
                    scrollState.q = (Float) ((Function0) freeScrollYAxisConsumable.a).invoke();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                i0.d_2 bounds = (i0.d_2) this.target;
                // Given bounds are returned as they are. Otherwise they are derived from
                // coordinates, and null is returned when z0().z is false.
                if (bounds == null) {
                    f0_2 coordinates = (f0_2) this.argument;
                    if (!coordinates.z0().z) {
                        coordinates = null;
                    }
                    if (coordinates != null) {
                        result = V3.h_2.d(0L, a.a_2.Z(coordinates.p));
                    }
                } else {
                    result = bounds;
                }
                return result;
            }
            case 6: {
                I.X_2 state = (I.X_2) this.target;
                // Returns TRUE once the action is forwarded.
                int imeAction = ((Q0.m_2) this.argument).e;
                Q0.l_2 action = new Q0.l_2(imeAction);
                state.u.k(action);
                return Boolean.TRUE;
            }
            case 7: {
                Context context = (Context) this.target;
                String name = ((I1.b_2) this.argument).a;
                String fileName = J7.k_2.l(".preferences_pb", name);
                return new File(context.getApplicationContext().getFilesDir(), J7.k_2.l(fileName, "datastore/"));
            }
            case 8: {
                J2.g g = ((I2.d_2) this.target).a;
                I2.b_2 listener = (I2.b_2) this.argument;
                // Locked on g.c so the removal and the empty check act as one step against other
                // listener changes. Removing an absent listener changes nothing.
                synchronized (g.c) {
                    // the last removed listener stops the updates
                    if (g.d.remove(listener) && g.d.isEmpty()) {
                        g.d();
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // The high 32 bits of size bound the allowed drag distance below.
                long size = ((W0.j) ((P.Z_2) this.argument).getValue()).a;
                M.O_2 manager = (M.O_2) this.target;
                i0.c_2 dragPosition = manager.g();
                // both coordinates NaN
                long offset = 9205357640488583168L;
                // offset keeps its initial value when there is no drag position, text, handle or
                // layout, or when the text is empty.
                if (dragPosition != null) {
                    I.X_2 state = manager.d;
                    if (state != null) {
                        text = state.a.a;
                        result = text;
                    }
                    if (result != null && text.n.length() != 0) {
                        I.K_2 handle = (I.K_2) manager.o.getValue();
                        int handleIndex;
                        if (handle == null) {
                            handleIndex = -1;
                        } else {
                            handleIndex = M.S_2.$SwitchMap$I$K_2[handle.ordinal()];
                        }
                        if (handleIndex != -1) {
                            long selectionPart;
                            // Indexes 1 and 2 read the high half of the packed selection and 3 the
                            // low half; any other index throws. For (5L << 32) | 9 that gives 5 or
                            // 9.
                            if (handleIndex != 1 && handleIndex != 2) {
                                if (handleIndex != 3) {
                                    throw new G0.f_2(0);
                                }
                                long selection = manager.j().b;
                                int ignored = K0.J_2.c;
                                selectionPart = selection & 0xffffffffL;
                            } else {
                                long selection = manager.j().b;
                                int ignored = K0.J_2.c;
                                selectionPart = selection >> 32;
                            }
                            int transformedOffset = (int) selectionPart;
                            I.X_2 layoutState = manager.d;
                            if (layoutState != null) {
                                z0_2 layoutResult = layoutState.d();
                                if (layoutResult != null) {
                                    I.X_2 textState = manager.d;
                                    if (textState != null) {
                                        K0.f_2 currentText = textState.a.a;
                                        if (currentText != null) {
                                            // Clamped to 0..length, so an offset past the text end
                                            // maps to its last position.
                                            int textOffset = V3.h_2.q(manager.b.b(transformedOffset), 0, currentText.n.length());
                                            float dragX = i0.c_2.d(layoutResult.d(dragPosition.a));
                                            K0.H_2 textLayout = layoutResult.a;
                                            int line = textLayout.e(textOffset);
                                            float lineStart = textLayout.f(line);
                                            float lineEnd = textLayout.g(line);
                                            // min and max are used because either line bound may
                                            // be the larger. The drag x is clamped into that span.
                                            float centerX = V3.h_2.p(dragX, Math.min(lineStart, lineEnd), Math.max(lineStart, lineEnd));
                                            // Moves only when size is zero or the drag lies within
                                            // half the high-half value of the clamped x: a value
                                            // of 40 allows 20.
                                            if (W0.j.a(size, 0L) || !(Math.abs(dragX - centerX) > (int) (size >> 32) / 2)) {
                                                K0.n_2 paragraph = textLayout.b;
                                                float lineTop = paragraph.d(line);
                                                // y is halfway between lineTop and
                                                // paragraph.b(line): 100 and 140 give 120.
                                                offset = T3.a_2.b(centerX, (paragraph.b(line) - lineTop) / 2 + lineTop);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return new i0.c_2(offset);
            }
            case 12: {
                u.B_2 set = (u.B_2) this.target;
                Object[] elements = set.b;
                long[] metadata = set.a;
                // lastIndex is length - 2, so a table of one word visits nothing.
                int lastIndex = metadata.length - 2;
                if (lastIndex >= 0) {
                    int group = 0;
                    while (true) {
                        long slot = metadata[group];
                        // A group is skipped whole when every byte passes this mask test; the
                        // constant on the right is the same mask read as a signed long.
                        if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                            // 8 slots for every group before lastIndex and 7 for the group at
                            // lastIndex: group 3 with lastIndex 3 gives 7.
                            int slotCount = 8 - (~(group - lastIndex) >>> 31);
                            for (int slotIndex = 0; slotIndex < slotCount; slotIndex++) {
                                // full slots have the top bit of their byte cleared
                                if ((0xffL & slot) < 128L) {
                                    // Group 2, slot 3 maps to element 19.
                                    Object element = elements[(group << 3) + slotIndex];
                                    ((P.u_2) this.argument).y(element);
                                }
                                slot >>= 8;
                            }
                            // Only the group at lastIndex has fewer than 8 slots, so reading it
                            // ends the scan.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastIndex) {
                            break;
                        }
                        group++;
                    }
                }
                return Unit.INSTANCE;
            }
            case 14: {
                // A null value is passed on unchanged.
                Integer value = ((NumberItem) this.argument).value;
                ((Z.a_2) this.target).k(value);
                return Unit.INSTANCE;
            }
            case 15: {
                ((g0.b_2) this.target).C.k((g0.c_2) this.argument);
                return Unit.INSTANCE;
            }
            case 17: {
                androidx.lifecycle.n0_2 owner = (androidx.lifecycle.n0_2) ((Lazy) this.argument).getValue();
                if (owner instanceof androidx.lifecycle.k_2) {
                    factoryOwner = (androidx.lifecycle.k_2) owner;
                    result = factoryOwner;
                }
                androidx.lifecycle.k0_2 factory;
                if (result != null) {
                    factory = factoryOwner.c();
                    if (factory != null) {
                        return factory;
                    }
                }
                factory = ((OverviewFragment) this.target).c();
                return factory;
            }
            case 25: {
                h0.j focusState = ((h0.r_2) this.target).p0();
                ((Ref.ObjectRef) this.argument).element = focusState;
                return Unit.INSTANCE;
            }
            case 26: {
                androidx.lifecycle.n0_2 owner = (androidx.lifecycle.n0_2) ((Lazy) this.argument).getValue();
                if (owner instanceof androidx.lifecycle.k_2) {
                    factoryOwner = (androidx.lifecycle.k_2) owner;
                    result = factoryOwner;
                }
                androidx.lifecycle.k0_2 factory;
                if (result != null) {
                    factory = factoryOwner.c();
                    if (factory != null) {
                        return factory;
                    }
                }
                factory = ((SummaryFragment) this.target).c();
                return factory;
            }
            default:
                throw new AssertionError(this.kind);
        }
    }
}
