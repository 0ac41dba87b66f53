package app.account.sync;


import android.app.Service;
import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.alerts3.NumberPickerViewModel;
import app.alerts3.RemoveAlertNumbers;
import app.ui.handlers.ActivityClickListener;

import com.gallevio.firehouse.ui.activities.IncomingAlertPhoneNumbersActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.NoSuchPaddingException;

/**
 * Shared implementation of several callbacks; {@link #kind} selects the behaviour
 * where the implemented methods overlap.
 */
// Dispatcher's R8-merged library callbacks (every kind but 7, the number list's action mode),
// moved out of it: the app builds only kind 7. Kept out of the build.
final class DispatcherLibraryParts {
  static final class Dispatcher {
    final int kind;
    Object target;

    /**
     * The flag is ignored here and target stays null until it is assigned directly.
     */
    public Dispatcher(int kind, boolean flag) {
        this.kind = kind;
    }

    public Dispatcher(int kind) {
        this.kind = kind;
        // The initial target depends on kind. Any kind not listed here gets a Z2.n_2(500L).
        switch (kind) {
            case 9:
                {
                    TimeUnit unit = TimeUnit.MINUTES;
                    J7.k_2.f(unit, "timeUnit");
                    g4.V_2 pool = new g4.V_2(i8.d_2.h, unit);
                    this.target = pool;
                    return;
                }
            case 11:
                this.target = new EnumMap<>(g4.x0_2.class);
                return;
            case 21:
                this.target = new LinkedHashSet<>();
                return;
            case 23:
                // A count of one means a single countDown from i, j or t releases every waiter.
                this.target = new CountDownLatch(1);
                return;
            default:
                this.target = new Z2.n_2(500L);
                return;
        }

    }

    public Dispatcher(g8.b_2 threadFactory) {
        this.kind = 18;
        // With no core threads and a SynchronousQueue, each task goes straight to an idle thread
        // or starts a new one. The pool has no upper bound, and idle threads exit after 60
        // seconds.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    public Dispatcher(EnumMap map) {
        this.kind = 11;
        // Entries are copied into a fresh map, so later changes to the caller's map do not reach
        // this one.
        EnumMap copy = new EnumMap<>(g4.x0_2.class);
        this.target = copy;
        copy.putAll(map);
    }

    public int getOldListSize() {
        return ((j2.d_2) target).n.size();
    }

    public void inset(float left, float top, float right, float bottom) {
        L2.m_2 drawScope = (L2.m_2) target;
        j0.q_2 transform = drawScope.s();
        // The drawable size shrinks by left+right in width and top+bottom in height. For example,
        // 100x80 with insets 10, 5, 10, 5 gives 80x70.
        long size = android.support.v4.media.session.a_2.c(i0.f_2.d(drawScope.C()) - (right + left), i0.f_2.b(drawScope.C()) - (bottom + top));
        // Writing the test as !(x >= 0) also rejects NaN, not just negative sizes.
        if (!(i0.f_2.d(size) >= 0.0F) || !(i0.f_2.b(size) >= 0.0F)) {
            throw new IllegalArgumentException("Width and height must be greater than or equal to zero");
        }
        drawScope.R(size);
        // Moving the origin to (left, top) places drawing inside the inset area.
        transform.i(left, top);
    }

    public void scale(float scaleX, float scaleY, long pivot) {
        // This scales about the pivot: move to the pivot, scale, then move back. Reordering these
        // calls would scale about the origin instead.
        j0.q_2 transform = ((L2.m_2) target).s();
        transform.i(i0.c_2.d(pivot), i0.c_2.e(pivot));
        transform.e(scaleX, scaleY);
        transform.i(-i0.c_2.d(pivot), -i0.c_2.e(pivot));
    }

    public void translate(float dx, float dy) {
        ((L2.m_2) target).s().i(dx, dy);
    }

    /**
     * For the second and third mapped levels, flag and secondFlag pick one of three logger
     * variants.
     */
    public void logEvent(int level, String message, List args, boolean flag, boolean secondFlag) {
        int index = g4.i0_2.a[x.i_2.c(level)];
        Q1.l_2 service = (g4.g0_2) target;
        g4.T_2 logger;
        switch (index) {
            case 1:
                logger = service.c().z;
                break;
            case 2:
                if (flag) {
                    logger = service.c().t;
                    break;
                }
                if (!secondFlag) {
                    logger = service.c().u;
                    break;
                }
                logger = service.c().s;
                break;
            case 3:
                if (flag) {
                    logger = service.c().w;
                    break;
                }
                if (!secondFlag) {
                    logger = service.c().x;
                    break;
                }
                logger = service.c().v;
                break;
            case 4:
                logger = service.c().A;
                break;
            default:
                logger = service.c().y;
                break;
        }
        // Only 1 to 3 arguments are forwarded. With none or more than three, only the message is
        // logged and the arguments are dropped. The one-argument call passes the argument before
        // the message.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    logger.c(message);
                    return;
                }
                logger.e(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            logger.d(message, args.get(0), args.get(1));
            return;
        }
        logger.b(args.get(0), message);
    }

    /**
     * Priority maps as follows: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30 gives
     * INITIALIZATION, and any other value stays UNSET.
     */
    public void putFromPriority(g4.x0_2 type, int priority) {
        g4.h_2 source = g4.h_2.UNSET;
        if (priority != -30) {
            if (priority != -20) {
                if (priority == -10) {
                    source = g4.h_2.MANIFEST;
                } else if (priority != 0) {
                    if (priority == 30) {
                        source = g4.h_2.INITIALIZATION;
                    }
                } else {
                    source = g4.h_2.API;
                }
            } else {
                source = g4.h_2.API;
            }
        } else {
            source = g4.h_2.TCF;
        }
        ((EnumMap) target).put(type, source);
    }

    public void put(g4.x0_2 type, g4.h_2 source) {
        ((EnumMap) target).put(type, source);
    }

    public g4.Q_2 getLogger() {
        g4.Q_2 logger = g4.m0_2.e((Service) target, null, null).v;
        g4.m0_2.i(logger);
        return logger;
    }

    @Override
    public Object a(String name) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((k5.k_2) target).f(name, null);
    }

    @Override
    public void b(o.k_2 menu, boolean closeAll) {
        if (menu instanceof o.C_2) {
            ((o.C_2) menu).z.k().c(false);
        }
        // The close is forwarded only when the presenter has a callback.
        o.v_2 callback = ((p.j) target).r;
        if (callback != null) {
            callback.b(menu, closeAll);
        }
    }

    @Override
    public Object construct() {
        Constructor constructor = (Constructor) target;
        try {
            // A null argument array is the same as calling the no-argument constructor.
            return constructor.newInstance((Object[]) null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + A6.c_2.b(constructor) + "' with no args", e);
        } catch (InvocationTargetException e) {
            // The cause is unwrapped, so the constructor's own exception is reported, not the
            // reflection wrapper.
            throw new RuntimeException("Failed to invoke constructor '" + A6.c_2.b(constructor) + "' with no args", e.getCause());
        } catch (IllegalAccessException e) {
            L2.f_2 accessFilter = A6.c_2.a;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
        }
    }
    @Override
    public void e(int code, Serializable data) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }

        // Codes 6, 7 and 8 log at error level with data cast to Throwable, so data must be a
        // Throwable or null for them. Unknown codes log an empty message at debug level. The
        // result code is set in every case.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }

        ((ProfileInstallReceiver) target).setResultCode(code);
    }

    @Override
    public int g() {
        j2.V_2 layoutManager = (j2.V_2) target;
        return layoutManager.n - layoutManager.F();
    }

    @Override
    public int h(View view) {
        // The layout params must be a j2.W_2, or the cast fails.
        ViewGroup.MarginLayoutParams layoutParams = (j2.W_2) view.getLayoutParams();
        ((j2.V_2) target).getClass();
        // The left edge includes the decoration inset and the left margin. For example, left 50
        // with inset 4 and margin 6 gives 40.
        return view.getLeft() - ((j2.W_2) view.getLayoutParams()).b.left - layoutParams.leftMargin;
    }

    @Override
    public void i() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void j(Object value) {
        // For kind 22, target is another Dispatcher whose own target is a k4.i_2. Every other
        // unlisted kind must hold a CountDownLatch.
        switch (kind) {
            case 0:
                ((A.E_2) target).k(value);
                return;
            case 4:
                ((V7.q_2) target).k(value);
                return;
            case 22:
                ((k4.i_2) ((Dispatcher) target).target).a.o();
                return;
            default:
                ((CountDownLatch) target).countDown();
                return;
        }
    }
    @Override
    public boolean m(o.k_2 menu) {
        p.j presenter = (p.j) target;
        o.k_2 rootMenu = presenter.p;
        boolean handled = false;
        // The root menu is never handled here. For a submenu, its item id is recorded before it is
        // forwarded to the callback.
        if (menu == rootMenu) {
            return false;
        }
        presenter.L = ((o.C_2) menu).A.a;
        o.v_2 callback = presenter.r;
        return callback != null ? callback.m(menu) : handled;
    }

    @Override
    public void n() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public boolean o(o.k_2 menu, MenuItem item) {
        return false;
    }

    @Override
    public View p(int index) {
        return ((j2.V_2) target).u(index);
    }

    @Override
    public int q() {
        return ((j2.V_2) target).E();
    }

    @Override
    public int r(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (j2.W_2) view.getLayoutParams();
        ((j2.V_2) target).getClass();
        return view.getRight() + ((j2.W_2) view.getLayoutParams()).b.right + layoutParams.rightMargin;
    }

    @Override
    public boolean s(Object data, File file, T2.h_2 options) {
        InputStream input = (InputStream) data;
        W2.f_2 arrayPool = (W2.f_2) target;
        // A 64 KiB buffer is borrowed from the pool. It is returned in finally on every path and
        // must not be used after that.
        byte[] buffer = (byte[]) arrayPool.d(65536, byte[].class);
        boolean success = false;
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            // Closing inside the try means a failure on close counts as failure. The second close
            // in finally only covers error paths.
            output.close();
            success = true;
        } catch (IOException e) {
            // Level 3 is DEBUG, so failures are logged only when debug logging is enabled for this
            // tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
            arrayPool.h(buffer);
        }
        return success;
    }

    @Override
    public void t(Exception exception) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public String toString() {
        switch (kind) {
            case 11:
                {
                    // The result is "1" followed by one code per g4.x0_2 value, in declaration
                    // order, with missing entries written as UNSET. With two types, the result is
                    // three characters.
                    StringBuilder builder = new StringBuilder("1");
                    for (g4.x0_2 type : g4.x0_2.values()) {
                        g4.h_2 source = (g4.h_2) ((EnumMap) target).get(type);
                        if (source == null) {
                            source = g4.h_2.UNSET;
                        }
                        builder.append(source.n);
                    }
                    return builder.toString();
                }
            case 17:
                return super.toString() + "{fragment=" + (i3.g) target + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void u(o.k_2 menu) {
        i.I_2 actionBar = (i.I_2) target;
        boolean overflowShowing = actionBar.a.a.p();
        i.v_2 windowCallback = actionBar.b;
        // If the overflow is showing, the panel is closed. Otherwise it opens only if
        // onPreparePanel agrees.
        if (overflowShowing) {
            windowCallback.onPanelClosed(108, menu);
        } else if (windowCallback.onPreparePanel(0, null, menu)) {
            windowCallback.onMenuOpened(108, menu);
        }
    }

    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        j2.d_2 differ = (j2.d_2) target;
        Object oldItem = differ.n.get(oldPosition);
        Object newItem = differ.o.get(newPosition);
        // If both items are present, the callback decides. Exactly one null returns false, and
        // two nulls count as the same item.
        if (oldItem != null && newItem != null) {
            return ((j2.c_2) differ.r.b.o).a(oldItem, newItem);
        }
        if (oldItem != null || newItem != null) {
            return false;
        }
        return true;
    }

    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        j2.d_2 differ = (j2.d_2) target;
        Object oldItem = differ.n.get(oldPosition);
        Object newItem = differ.o.get(newPosition);
        if (oldItem != null && newItem != null) {
            return ((j2.c_2) differ.r.b.o).b(oldItem, newItem);
        }
        // As in the item check, a single null returns false here.
        return oldItem == null && newItem == null;
    }

    /**
     * Synchronized so that removals do not race on the unsynchronized LinkedHashSet.
     */
    public synchronized void removeRoute(app.http.N_2 route) {
        J7.k_2.f(route, "route");
        ((LinkedHashSet) target).remove(route);
    }

    public void checkChangePayload(int oldPosition, int newPosition) {
        j2.d_2 differ = (j2.d_2) target;
        Object oldItem = differ.n.get(oldPosition);
        Object newItem = differ.o.get(newPosition);
        // Both positions must hold non-null items.
        if (oldItem == null || newItem == null) {
            throw new AssertionError();
        }
        Object callback = differ.r.b.o;
    }

    public int getNewListSize() {
        return ((j2.d_2) target).o.size();
    }
}
}
