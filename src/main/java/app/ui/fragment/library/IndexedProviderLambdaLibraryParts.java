// The library members that R8 merged into IndexedProviderLambda (Compose focus search and layout
// state, the Room SQLite open helper, coroutine scopes): the app never calls them; they stay here,
// out of the build (README).
package app.ui.fragment.library;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import androidx.lifecycle.c0_2;
import B0.F_2;
import P.d0_2;
import java.io.File;
import java.util.Iterator;
import java.util.Map;
import p0.G_2;
import ui.ActionRunner;
import x.X_2;
import y.J_2;
import z0.U_2;

final class IndexedProviderLambdaLibraryParts {
    final int kind;
    final Object target;

    IndexedProviderLambdaLibraryParts(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    final Object b() {
        switch (this.kind) {
            case 4:
                ((ActionRunner) this.target).run();
                return w7.p_2.a;
            case 5:
                return ((C2.A_2) this.target).d();
            case 7:
                G_2 state = (G_2) this.target;
                // The counter advances only while it still equals this state's index, so repeated
                // calls move it once. For example, index 3 with counter 3 makes it 4, and later
                // calls leave it at 4.
                int index = state.k;
                d0_2 counter = state.h;
                if (index == counter.e()) {
                    counter.g(counter.e() + 1);
                }
                return w7.p_2.a;
            case 8:
                int sdkInt = Build.VERSION.SDK_INT;
                q2.g openHelper = (q2.g) this.target;
                SQLiteOpenHelper helper;
                // Named databases go to the no-backup directory when that option is set
                if (sdkInt >= 23 && openHelper.o != null && openHelper.q) {
                    Context context = openHelper.n;
                    J7.k_2.f(context, "context");
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    J7.k_2.e(noBackupFilesDir, "context.noBackupFilesDir");
                    String name = openHelper.o;
                    String absolutePath = new File(noBackupFilesDir, name).getAbsolutePath();
                    q2.c_2 databaseRef = new q2.c_2();
                    k2.w_2 callback = openHelper.p;
                    boolean allowDataLoss = openHelper.r;
                    Context helperContext = openHelper.n;
                    helper = new q2.f_2(helperContext, absolutePath, databaseRef, callback, allowDataLoss);
                } else {
                    Context context = openHelper.n;
                    q2.c_2 databaseRef = new q2.c_2();
                    k2.w_2 callback = openHelper.p;
                    boolean allowDataLoss = openHelper.r;
                    String name = openHelper.o;
                    helper = new q2.f_2(context, name, databaseRef, callback, allowDataLoss);
                }
                // Write-ahead logging is applied after construction on either branch.
                helper.setWriteAheadLoggingEnabled(openHelper.t);
                return helper;
            case 9:
                return (T7.x_2) ((q3.b_2) this.target).c;
            case 10:
                return ((u0.f_2) this.target).p0();
            case 11:
                return new w6.n_2((G1.h_2) this.target);
            case 12:
                return ((X_2) this.target).b();
            case 13:
                ((y.w_2) this.target).H.b();
                return Boolean.TRUE;
            case 14:
                {
                    // Checks the node's own delegates first, then walks its children for a flagged target
                    c0.n_2 root = (J_2) this.target;
                    // The search starts at the root's first delegate. When that is null, it goes
                    // straight to the walk over children.
                    c0.n_2 current = root.n;
                    R.d_2 stack = null;
                    int found;
                    while (true) {
                        h0.h_2 mode = h0.h_2.t;
                        found = 0;
                        if (current == null) {
                            c0.n_2 start = root.n;
                            if (!start.z) {
                                // Children may only be visited on an attached node.
                                throw new IllegalStateException("visitChildren called on an unattached node");
                            }
                            // Pending branches are kept as a stack with initial room for 16
                            // entries, and the last one pushed is visited first.
                            c0.n_2[] branchBuffer = new c0.n_2[16];
                            R.d_2 branches = new R.d_2(branchBuffer);
                            c0.n_2 child = start.s;
                            if (child == null) {
                                android.support.v4.media.session.a_2.d(branches, start);
                            } else {
                                branches.b(child);
                            }
                            search: while (branches.n()) {
                                c0.n_2 node = (c0.n_2) branches.p(branches.p - 1);
                                // A branch whose q lacks bit 0x400 is not scanned itself. a_2.d is
                                // called on it, and the walk moves on.
                                if ((node.q & 0x400) == 0) {
                                    android.support.v4.media.session.a_2.d(branches, node);
                                    continue;
                                }
                                for (; node != null; node = node.s) {
                                    if ((node.p & 0x400) != 0) {
                                        R.d_2 pending = null;
                                        while (node != null) {
                                            if (node instanceof h0.r_2) {
                                                h0.r_2 focusTarget = (h0.r_2) node;
                                                // The first focus target reached ends the whole
                                                // search. If p0().a is set, B decides the result,
                                                // otherwise i with 7 and mode t does.
                                                if (focusTarget.p0().a) {
                                                    found = h0.d_2.B(focusTarget) ? 1 : 0;
                                                    break search;
                                                }
                                                found = h0.d_2.i(focusTarget, 7, mode) ? 1 : 0;
                                                break search;
                                            }
                                            if ((node.p & 0x400) != 0 && node instanceof B0.k_2) {
                                                c0.n_2 delegate = ((B0.k_2) node).B;
                                                // Exactly one matching delegate replaces node and
                                                // the scan continues from it. Two or more are all
                                                // queued on pending, and the next node comes from
                                                // that queue.
                                                int count = 0;
                                                for (; delegate != null; delegate = delegate.s) {
                                                    if ((delegate.p & 0x400) != 0) {
                                                        if (++count == 1) {
                                                            node = delegate;
                                                        } else {
                                                            if (pending == null) {
                                                                c0.n_2[] pendingBuffer = new c0.n_2[16];
                                                                pending = new R.d_2(pendingBuffer);
                                                            }
                                                            if (node != null) {
                                                                pending.b(node);
                                                                node = null;
                                                            }
                                                            pending.b(delegate);
                                                        }
                                                    }
                                                }
                                                if (count == 1) {
                                                    continue;
                                                }
                                            }
                                            node = android.support.v4.media.session.a_2.g(pending);
                                        }
                                        break;
                                    }
                                }
                            }
                            // Whether or not a target was found among the children, the outer loop
                            // ends here.
                            break;
                        }
                        if (current instanceof h0.r_2) {
                            h0.r_2 focusTarget = (h0.r_2) current;
                            found = focusTarget.p0().a ? h0.d_2.B(focusTarget) ? 1 : 0 : h0.d_2.i(focusTarget, 7, mode) ? 1 : 0;
                            break;
                        }
                        // This is the same delegate expansion as in the children walk, but for the
                        // root's own chain and using stack.
                        if ((current.p & 0x400) != 0 && current instanceof B0.k_2) {
                            for (c0.n_2 delegate = ((B0.k_2) current).B; delegate != null; delegate = delegate.s) {
                                if ((delegate.p & 0x400) != 0) {
                                    if (++found == 1) {
                                        current = delegate;
                                    } else {
                                        if (stack == null) {
                                            c0.n_2[] stackBuffer = new c0.n_2[16];
                                            stack = new R.d_2(stackBuffer);
                                        }
                                        if (current != null) {
                                            stack.b(current);
                                            current = null;
                                        }
                                        stack.b(delegate);
                                    }
                                }
                            }
                            if (found == 1) {
                                continue;
                            }
                        }
                        current = android.support.v4.media.session.a_2.g(stack);
                    }
                    // The result is true only if a focus target was reached and its check passed.
                    // found is reset to 0 on every pass, so counting delegates never leaks into
                    // the result.
                    return found != 0;
                }
            default:
                // Any kind above 14 lands here.
                z0.z_2 layoutState = ((U_2) this.target).a();
                F_2 layoutNode = layoutState.n;
                int childCount = ((R.a_2) layoutNode.p()).n.p;
                // Work is done only when the child count differs from A. Then every entry in s
                // gets d set, and U is called unless J.d is already set.
                if (layoutState.A != childCount) {
                    Iterator iterator = layoutState.s.entrySet().iterator();
                    while (iterator.hasNext()) {
                        ((z0.r_2) ((Map.Entry) iterator.next()).getValue()).d = true;
                    }
                    if (!layoutNode.J.d) {
                        F_2.U(layoutNode, false, 7);
                    }
                }
                return w7.p_2.a;
        }
    }
}
