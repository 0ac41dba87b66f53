package com.gallevio.firehouse.ui.view;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.ValuePair;

import animations.HideAnimationListener;
import animations.ShowAnimationListener;

/**
 * Shows a title and a description. Visibility changes fade over 300 ms, unless applyVisibility is
 * used.
 */
public final class EmptyView extends ConstraintLayout {
    public final ValuePair binding;

    public EmptyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
        View inflate = LayoutInflater.from(getContext()).inflate(2131493060, this, false);
        addView(inflate);
        int i = 2131296504;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131296504);
        if (appCompatTextView != null) {
            i = 2131296505;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131296505);
            if (appCompatTextView2 != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                // second holds the title view and first holds the description view, as setTexts uses
                // them.
                this.binding = new ValuePair(8, appCompatTextView, appCompatTextView2, false);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    // Sets the visibility directly, without the fade animation.
    public static final void applyVisibility(EmptyView view, int i) {
        view.superSetVisibility(i);
    }

    /**
     * Setting the texts also makes the view visible, with the fade-in if it was hidden.
     */
    public final void setTexts(String title, String description) {
        ValuePair binding_2 = this.binding;
        if (binding_2 != null) {
            ((AppCompatTextView) binding_2.second).setText(title);
            ValuePair binding_3 = this.binding;
            if (binding_3 != null) {
                ((AppCompatTextView) binding_3.first).setText(description);
                setVisibility(View.VISIBLE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void setVisibility(int i) {
        // Calls that repeat the current visibility do nothing, so no animation restarts; a show
        // during the fade-out (visibility still VISIBLE) replaces that fade, whose end then never runs.
        if (i != getVisibility() || i == View.VISIBLE && hiding != null && getAnimation() == hiding) {
            // Showing is applied at once and fades in from alpha 0 to 1 over 300 ms.
            if (i == View.VISIBLE) {
                Animation showAnimation = new AlphaAnimation(0.0f, 1.0f);
                showAnimation.setInterpolator(new AccelerateInterpolator());
                showAnimation.setDuration((long) 300);
                startAnimation(showAnimation);
                showAnimation.setAnimationListener(new ShowAnimationListener(this, 0));
                super.setVisibility(i);
                return;
            }
            // Hiding does not change visibility here. The requested value, GONE or INVISIBLE, is
            // handed to the listener.
            Animation hideAnimation = new AlphaAnimation(1.0f, 0.0f);
            hideAnimation.setInterpolator(new AccelerateInterpolator());
            hideAnimation.setDuration((long) 300);
            // Until that listener runs, getVisibility still reports VISIBLE, and a repeated hide
            // starts the fade again.
            hideAnimation.setAnimationListener(new HideAnimationListener(this, i, 0));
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
