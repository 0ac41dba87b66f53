/*
 * Builds a bar that attaches to a suitable ancestor of a given view and is shown through a shared,
 * lock-guarded queue. make finds the parent, inflates the content layout, sets the message and
 * stores the requested duration; the other methods then adjust the action button and tint of that
 * inflated content. updateDuration adjusts the stored timeout for accessibility and records it
 * with the manager from L2.i_2.i(). setAction sets hasAction and updateDuration reads it, so the
 * action should be set before updateDuration is called.
 */
package app.snackbar;

import P4.f_2;
import P4.j;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class Snackbar extends j {
    /**
     * The two theme attributes read by make; the first content layout is used only when both of
     * them resolve.
     */
    public static final int[] styleAttrs = {2130969664, 2130969666};

    /**
     * Taken from the parent's context; updateDuration uses it for timeout decisions.
     */
    public final AccessibilityManager accessibilityManager;
    /**
     * True only after setAction is called with non-empty text; updateDuration reads it to lengthen
     * or pin the timeout.
     */
    public boolean hasAction;

    public Snackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
        super(context, parent, content, contentViewCallback);
        accessibilityManager = (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public static Snackbar make(View view, String text, int duration) {
        ViewGroup parent = null;
        View viewTemp = view;

        do {
            if (viewTemp instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                parent = (ViewGroup) viewTemp;
                break;
            } else if (viewTemp instanceof FrameLayout) {
                if (viewTemp.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    parent = (ViewGroup) viewTemp;
                    break;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    parent = (ViewGroup) viewTemp;
                }
            }

            // Else, we will loop and crawl up the view hierarchy and try to find a suitable
            // parent
            ViewParent viewParent = viewTemp.getParent();
            // Climbing stops once the parent is not a View, keeping the last FrameLayout found, if
            // any. Example: a button in FrameLayout A, inside a LinearLayout, inside the content
            // frame: A is recorded first, then replaced by the content frame, which ends the loop.
            viewTemp = viewParent instanceof View ? (View) viewParent : null;
        } while (viewTemp != null);

        if (parent == null) {
            // Reached only when neither a CoordinatorLayout nor any FrameLayout lies on the path
            // up to the root.
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. "
                            + "Please provide a valid view.");
        }

        final Context context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);

        TypedArray attributes = context.obtainStyledAttributes(styleAttrs);
        // getResourceId returns the -1 default when the theme lacks the attribute.
        int actionTextAppearanceId = attributes.getResourceId(0, -1);
        int messageTextAppearanceId = attributes.getResourceId(1, -1);
        // Both ids are copied out before the TypedArray is recycled, since it must not be read
        // afterwards.
        attributes.recycle();

        SnackbarContentLayout content;
        // Both attributes must resolve to use the first layout; if either is missing, the second
        // layout is inflated.
        if (actionTextAppearanceId != -1 && messageTextAppearanceId != -1) {
            content = (SnackbarContentLayout) inflater.inflate(
                    2131492991, parent,
                    false);
        } else{
            content=(SnackbarContentLayout)inflater.inflate(2131492917,parent,false);
        }

        // The same inflated layout serves as both the content and the content-view callback.
        Snackbar snackbar=new Snackbar(context,parent,content,content);

        // The message view lives inside the first child of i.
        TextView messageView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView();
        messageView.setText(text);

        // The duration is only stored in k here; updateDuration reads it later.
        snackbar.k = duration;
        return snackbar;
    }

    public final void setActionText(int resId, View.OnClickListener listener) {
        setAction(h.getText(resId), listener);
    }

    public final void setAction(CharSequence text, View.OnClickListener listener) {
        Button button = ((SnackbarContentLayout) i.getChildAt(0)).getActionView();

        // TextUtils.isEmpty treats null and "" alike, so either one hides the button and drops its
        // listener.
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
            button.setOnClickListener(null);
            hasAction = false;
        } else {
            hasAction = true;
            button.setVisibility(View.VISIBLE);
            button.setText(text);
            // The listener is wrapped in ClickDispatcher kind 0, so a click runs it and then
            // dismisses this bar.
            button.setOnClickListener(new ClickDispatcher(0, this, listener));
        }
    }

    public final void setActionTextColor(int color) {
        ((SnackbarContentLayout) i.getChildAt(0)).getActionView().setTextColor(color);
    }

    public final void setBackgroundTint(int color) {
        // valueOf builds a single-colour list that applies to every state.
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        i.setBackgroundTintList(colorStateList);
    }

    // Uses the accessibility-recommended timeout, then queues this bar with the manager
    public final void updateDuration() {
        int updatedDuration = k;

        // A duration of -2 is passed through unchanged.
        if (k != -2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android Q, the system picks the timeout; flag 4 is added when an action is
                // shown, so k = 3000 with an action passes flags 7.
                updatedDuration = accessibilityManager.getRecommendedTimeoutMillis(k,
                        (hasAction ? 4 : 0) | 3);
            } else {
                // Handling snackbar accessibility features.
                if (hasAction && accessibilityManager.isTouchExplorationEnabled()) {
                    // Before Q, a bar with an action under touch exploration gets -2; for example
                    // k = 3000 becomes -2, but stays 3000 without touch exploration.
                    updatedDuration = -2;
                }
            }
        }
        L2.i_2 manager = L2.i_2.i();
        f_2 barCallback = w;
        int timeout=updatedDuration;

        int recordDuration=timeout;
        // Every read and write of manager.p and manager.q below happens while holding manager.n.
        synchronized (manager.n) {
          // When m accepts this bar's callback, the record in p takes the new duration, its queued
          // handler messages are removed, and it is passed to s.
          if (manager.m(barCallback)) {
            SnackbarRecord current = (SnackbarRecord) manager.p;
            current.duration=recordDuration;
            ((Handler) manager.o).removeCallbacksAndMessages(current);
            manager.s((SnackbarRecord) manager.p);
          } else {
            SnackbarRecord next = (SnackbarRecord) manager.q;
            // Otherwise the record in q is reused if its weak callback is this bar's, or replaced
            // if not, so this bar keeps a single pending record there.
            if (next != null && next.callback.get() == barCallback) {
              ((SnackbarRecord) manager.q).duration=recordDuration;
            } else {
              manager.q=new SnackbarRecord(recordDuration, barCallback);
            }
            SnackbarRecord current = (SnackbarRecord) manager.p;
            // When p is empty or b(p, 4) returns false, p is cleared and t is called.
            if (current == null || !manager.b(current, 4)) {
              manager.p=null;
              manager.t();
            }
          }
        }
    }
}
