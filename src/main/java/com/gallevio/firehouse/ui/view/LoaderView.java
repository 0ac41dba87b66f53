package com.gallevio.firehouse.ui.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import animations.HideAnimationListener;
import animations.ShowAnimationListener;

/**
 * A full-area loading overlay with no child lookups. Visibility fades the same way as EmptyView.
 */
public final class LoaderView extends ConstraintLayout {

    public LoaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
        View inflate = LayoutInflater.from(getContext()).inflate(2131493068, this, false);
        addView(inflate);
        // Only the inflated root is checked. There are no required children to look up.
        if (inflate != null) {
            ConstraintLayout rootView = (ConstraintLayout) inflate;
        } else {
            throw new NullPointerException("rootView");
        }
    }

    // Sets the visibility directly, without the fade animation.
    public static final void applyVisibility(LoaderView view, int i) {
        view.superSetVisibility(i);
    }

    @Override
    public void setVisibility(int i) {
        // Repeating the current visibility does nothing, so an animation already running is not
        // restarted; a show during the fade-out (visibility still VISIBLE) replaces that fade, whose
        // end then never runs.
        if (i != getVisibility() || i == View.VISIBLE && hiding != null && getAnimation() == hiding) {
            // Show becomes visible immediately, then fades in over 300 ms.
            if (i == View.VISIBLE) {
                Animation showAnimation = new AlphaAnimation(0.0f, 1.0f);
                showAnimation.setInterpolator(new AccelerateInterpolator());
                showAnimation.setDuration((long) 300);
                startAnimation(showAnimation);
                showAnimation.setAnimationListener(new ShowAnimationListener(this, 1));
                super.setVisibility(i);
                return;
            }
            // Hide leaves the view visible during the fade and passes the target value to the
            // listener.
            Animation hideAnimation = new AlphaAnimation(1.0f, 0.0f);
            hideAnimation.setInterpolator(new AccelerateInterpolator());
            hideAnimation.setDuration((long) 300);
            hideAnimation.setAnimationListener(new HideAnimationListener(this, i, 1));
            startAnimation(hideAnimation);
            hiding = hideAnimation;
        }
    }

    // The last fade-out started; while it is the view's animation, the view is being hidden.
    private Animation hiding;

    private void superSetVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
