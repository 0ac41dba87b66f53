/*
 * Opens a color picker for the view currently selected in the style editor and marks the editor as
 * changed. The positive button hands the chosen color to a ColorChangeListener bound to that view
 * and the preview icon. The negative button only dismisses the dialog, through
 * DialogDismissListener mode 0.
 */
package app.ui.handlers;

import com.skydoves.colorpickerview.ColorPickerDialog;


import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;

import app.instant.StringUtils;
import app.tracking.ClickTracker;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;
import com.gallevio.firehouse.ui.activities.ActivitySMSProfileStyle;


public final class ColorPickerDialogListener implements View.OnClickListener {
    public final ActivitySMSProfileStyle activity;
    public final ImageView preview;

    public ColorPickerDialogListener(ActivitySMSProfileStyle activitySMSProfileStyle, ImageView imageView) {
        this.activity = activitySMSProfileStyle;
        this.preview = imageView;
    }

    @Override
    public final void onClick(View v) {
        ClickTracker.track(v);
        ActivitySMSProfileStyle activitySMSProfileStyle = this.activity;
        // The selection is captured when the dialog opens, so the color goes to this view even if
        // the selection changes before confirming.
        View view = activitySMSProfileStyle.selectedView;
        // Set before the dialog is shown, so opening the picker and then cancelling still counts
        // as a change.
        activitySMSProfileStyle.dataChanged = true;
        ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(activitySMSProfileStyle);
        builder.setTitle(2131951733);
        builder.setPositiveButton(activitySMSProfileStyle.getString(2131952023), new ColorChangeListener(activitySMSProfileStyle, view, this.preview));
        String string = activitySMSProfileStyle.getString(2131951723);
        DialogDismissListener dialogDismissListener = new DialogDismissListener(0);
        builder.setNegativeButton(string, dialogDismissListener);
        // No alpha slider is shown, so the user cannot pick transparency here; a brightness slider
        // is added.
        builder.attachAlphaSlideBar(false);
        builder.attachBrightnessSlideBar(true);
        builder.setBottomSpace(12);
        builder.show();
    }
}
