/*
 * Moves the style editor's selection to the tapped preview component. It resets previewLayout to
 * the stored background color and strips the background of the previously selected view, restoring
 * a plain color if that view is a ConstraintLayout. It then stores the tapped view as
 * `selectedView` and fills the property panel for it. Modes 0 to 4 run identical code; any other
 * mode skips the previewLayout repaint. `selectedView` is shared with the color, text-size and
 * typeface handlers, which all act on whatever this listener last selected.
 */
package app.ui.handlers;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallevio.firehouse.ui.activities.ActivitySMSProfileStyle;

public final class SelectViewClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivitySMSProfileStyle style;
    /**
     * Color restored on the old selection when its background is not a plain ColorDrawable.
     */
    public final int defaultColor;


    /**
     * The color comes before the mode in the arguments, the reverse of the field order, so callers
     * must pass them in this order.
     */
    public SelectViewClickListener(ActivitySMSProfileStyle activitySMSProfileStyle, int i, int i2) {
        this.mode = i2;
        this.style = activitySMSProfileStyle;
        this.defaultColor = i;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                ActivitySMSProfileStyle activitySMSProfileStyle = this.style;
                // Repaints the preview from backgroundColor, the value ColorChangeListener last
                // stored, before the selection moves.
                activitySMSProfileStyle.previewLayout.setBackgroundColor(activitySMSProfileStyle.backgroundColor);
                View view = activitySMSProfileStyle.selectedView;
                if (view != null) {
                    // The old color is read before setBackgroundResource(0) clears it; reading
                    // afterwards would lose it. For example, a ColorDrawable of red gives red
                    // back, while a shape or highlight drawable gives defaultColor.
                    int i = this.defaultColor;
                    Drawable background = view.getBackground();
                    if (background instanceof ColorDrawable) {
                        i = ((ColorDrawable) background).getColor();
                    }
                    // Resource 0 removes the background drawable completely.
                    activitySMSProfileStyle.selectedView.setBackgroundResource(0);
                    View view2 = activitySMSProfileStyle.selectedView;
                    // Only a ConstraintLayout gets a color back; any other old selection is left
                    // with no background.
                    if (view2 instanceof ConstraintLayout) {
                        view2.setBackgroundColor(i);
                    }
                }
                // Assigned only after the old view is cleaned up, because the cleanup reaches it
                // through selectedView. The tapped view's own background is not changed here.
                activitySMSProfileStyle.selectedView = v;
                activitySMSProfileStyle.setLlComponentPropertiesViews(v);
                return;
            }
            case 1: {
                // Same steps as mode 0, as are modes 2 to 4; a change to one should be made to all
                // five.
                ActivitySMSProfileStyle activitySMSProfileStyle2 = this.style;
                activitySMSProfileStyle2.previewLayout.setBackgroundColor(activitySMSProfileStyle2.backgroundColor);
                View view1 = activitySMSProfileStyle2.selectedView;
                if (view1 != null) {
                    int i2 = this.defaultColor;
                    Drawable background1 = view1.getBackground();
                    if (background1 instanceof ColorDrawable) {
                        i2 = ((ColorDrawable) background1).getColor();
                    }
                    activitySMSProfileStyle2.selectedView.setBackgroundResource(0);
                    View view2 = activitySMSProfileStyle2.selectedView;
                    if (view2 instanceof ConstraintLayout) {
                        view2.setBackgroundColor(i2);
                    }
                }
                activitySMSProfileStyle2.selectedView = v;
                activitySMSProfileStyle2.setLlComponentPropertiesViews(v);
                return;
            }
            case 2: {
                ActivitySMSProfileStyle activitySMSProfileStyle3 = this.style;
                activitySMSProfileStyle3.previewLayout.setBackgroundColor(activitySMSProfileStyle3.backgroundColor);
                View view3 = activitySMSProfileStyle3.selectedView;
                if (view3 != null) {
                    int i3 = this.defaultColor;
                    Drawable background2 = view3.getBackground();
                    if (background2 instanceof ColorDrawable) {
                        i3 = ((ColorDrawable) background2).getColor();
                    }
                    activitySMSProfileStyle3.selectedView.setBackgroundResource(0);
                    View view4 = activitySMSProfileStyle3.selectedView;
                    if (view4 instanceof ConstraintLayout) {
                        view4.setBackgroundColor(i3);
                    }
                }
                activitySMSProfileStyle3.selectedView = v;
                activitySMSProfileStyle3.setLlComponentPropertiesViews(v);
                return;
            }
            case 3: {
                ActivitySMSProfileStyle activitySMSProfileStyle4 = this.style;
                activitySMSProfileStyle4.previewLayout.setBackgroundColor(activitySMSProfileStyle4.backgroundColor);
                View view5 = activitySMSProfileStyle4.selectedView;
                if (view5 != null) {
                    int i4 = this.defaultColor;
                    Drawable background3 = view5.getBackground();
                    if (background3 instanceof ColorDrawable) {
                        i4 = ((ColorDrawable) background3).getColor();
                    }
                    activitySMSProfileStyle4.selectedView.setBackgroundResource(0);
                    View view6 = activitySMSProfileStyle4.selectedView;
                    if (view6 instanceof ConstraintLayout) {
                        view6.setBackgroundColor(i4);
                    }
                }
                activitySMSProfileStyle4.selectedView = v;
                activitySMSProfileStyle4.setLlComponentPropertiesViews(v);
                return;
            }
            case 4: {
                ActivitySMSProfileStyle activitySMSProfileStyle5 = this.style;
                activitySMSProfileStyle5.previewLayout.setBackgroundColor(activitySMSProfileStyle5.backgroundColor);
                View view7 = activitySMSProfileStyle5.selectedView;
                if (view7 != null) {
                    int i5 = this.defaultColor;
                    Drawable background4 = view7.getBackground();
                    if (background4 instanceof ColorDrawable) {
                        i5 = ((ColorDrawable) background4).getColor();
                    }
                    activitySMSProfileStyle5.selectedView.setBackgroundResource(0);
                    View view8 = activitySMSProfileStyle5.selectedView;
                    if (view8 instanceof ConstraintLayout) {
                        view8.setBackgroundColor(i5);
                    }
                }
                activitySMSProfileStyle5.selectedView = v;
                activitySMSProfileStyle5.setLlComponentPropertiesViews(v);
                return;
            }
            default: {
                // Unlike modes 0 to 4, previewLayout is not repainted here, so the preview keeps
                // its current background.
                ActivitySMSProfileStyle activitySMSProfileStyle6 = this.style;
                View view9 = activitySMSProfileStyle6.selectedView;
                if (view9 != null) {
                    int i6 = this.defaultColor;
                    Drawable background5 = view9.getBackground();
                    if (background5 instanceof ColorDrawable) {
                        i6 = ((ColorDrawable) background5).getColor();
                    }
                    activitySMSProfileStyle6.selectedView.setBackgroundResource(0);
                    View view10 = activitySMSProfileStyle6.selectedView;
                    if (view10 instanceof ConstraintLayout) {
                        view10.setBackgroundColor(i6);
                    }
                }
                activitySMSProfileStyle6.selectedView = v;
                activitySMSProfileStyle6.setLlComponentPropertiesViews(v);
                return;
            }
        }
    }
}
