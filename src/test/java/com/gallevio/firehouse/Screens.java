package com.gallevio.firehouse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A screen as a phone shows it (tests run it at 360 by 740 dp with native graphics): each view's place
 * and size, the faults of the controls and texts that show (0 px, off the screen, covered), a picture
 * (-Dfirehouse.pictures=DIR) and a touch at a view's centre.
 */
public final class Screens {
    private Screens() {
    }

    /** Each view that shows, a line: class, id, place on the screen, size, text; then the faults, also added to faults. */
    public static String report(View root, String name, List<String> faults) {
        StringBuilder out = new StringBuilder("== ").append(name).append('\n');
        List<String> found = new ArrayList<>();
        walk(root, root, 1, out, found);
        for (String fault : found) out.append("FAULT ").append(fault).append('\n');
        faults.addAll(found);
        String dir = System.getProperty("firehouse.pictures");
        if (dir != null) picture(root, dir + "/" + name + ".png");
        return out.toString();
    }

    private static void walk(View root, View view, int depth, StringBuilder out, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String line = view.getClass().getSimpleName() + AppStart.entryName(view) + " " + at[0] + "," + at[1] + " "
                + view.getWidth() + "x" + view.getHeight()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
        out.append("  ".repeat(depth)).append(line).append('\n');
        // A control that shows (a catch-all touch area that draws nothing, as a sheet's outside, is none)
        boolean control = view.isClickable() && (view.getId() != View.NO_ID || view instanceof EditText)
                && (draws(view) || view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0 || view instanceof EditText)
                || view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (control && shows(view)) {
            View room = view;
            for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
                if (((View) p).getWidth() == 0 || ((View) p).getHeight() == 0) room = (View) p;
            }
            if (room.getWidth() <= 0 || room.getHeight() <= 0) faults.add("0 px" + (room == view ? "" : " (in " + room.getClass().getSimpleName() + AppStart.entryName(room) + ")") + ": " + line);
            else if (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > root.getWidth() + 1
                    || at[1] + view.getHeight() > root.getHeight() + 1) {
                if (!scrolls(view)) faults.add("off the screen: " + line);
            } else {
                View top = hit(root, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
                if (top != null && !related(top, view)) faults.add("covered by " + top.getClass().getSimpleName() + AppStart.entryName(top) + ": " + line);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) walk(root, group.getChildAt(i), depth + 1, out, faults);
        }
    }

    /** Shows: every ancestor visible. */
    private static boolean shows(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (((View) p).getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }

    /** Inside a scrolling list or scroll view: off the screen is a place to scroll to. */
    private static boolean scrolls(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (((View) p).canScrollVertically(1) || ((View) p).canScrollVertically(-1)
                    || ((View) p).canScrollHorizontally(1) || ((View) p).canScrollHorizontally(-1)) return true;
        }
        return false;
    }

    private static boolean related(View a, View b) {
        for (Object p = a; p instanceof View; p = ((View) p).getParent()) if (p == b) return true;
        for (Object p = b; p instanceof View; p = ((View) p).getParent()) if (p == a) return true;
        return false;
    }

    /** The top view that takes a touch or draws, at a window point (children drawn last, or raised, are on top). */
    private static View hit(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) children.add(group.getChildAt(i));
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View found = hit(children.get(i), x, y);
                if (found != null) return found;
            }
        }
        return view.isClickable() || view.isLongClickable() || draws(view) ? view : null;
    }

    /** Draws over what lies under it: a background, a picture or a text. */
    private static boolean draws(View view) {
        return view.getBackground() != null && view.getBackground().getAlpha() > 0
                || view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null
                || view instanceof TextView && ((TextView) view).getText().length() > 0;
    }

    /** A tap at the view's centre, through its window as a finger gives it; false when it falls off the screen. */
    public static boolean tap(View view) {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        if (view.getWidth() == 0 || view.getHeight() == 0 || x >= root.getWidth() || y >= root.getHeight()) return false;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        return true;
    }

    private static void picture(View root, String file) {
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
