/*
 * Applies a color chosen in the picker to the view being styled, records it in the activity's
 * component properties and redraws the preview icon in that color. Nothing happens unless the flag
 * passed with the envelope is true.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.alerts2.AlertNotificationKt;

import com.gallevio.firehouse.ui.activities.ActivitySMSProfileStyle;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

public final class ColorChangeListener implements ColorEnvelopeListener {
    public final ActivitySMSProfileStyle activity;
    public final View view;
    public final ImageView preview;

    public ColorChangeListener(ActivitySMSProfileStyle activity, View view, ImageView preview) {
        this.activity = activity;
        this.view = view;
        this.preview = preview;
    }

    @Override
    public final void onColorSelected(ColorEnvelope envelope, boolean isPrimary) {
        int i = ActivitySMSProfileStyle.DEFAULT_STYLE;
        ActivitySMSProfileStyle activity = this.activity;
        // Throws NullPointerException here if the activity is null, before any view changes.
        activity.getClass();
        if (isPrimary) {
            int i2 = envelope.getColor();
            View view = this.view;
            // Text views take the color as text color, other views as background
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(i2);
                // The view's tag must be a String holding an integer. A non-String tag throws
                // ClassCastException, and non-numeric text throws NumberFormatException. Text
                // views write property 2, other views property 4.
                activity.updateComponentProperty(Integer.parseInt((String) view.getTag()), 2, i2);
            } else {
                // The color is kept in the activity as well, because SelectViewClickListener
                // repaints previewLayout from backgroundColor on each new selection.
                activity.backgroundColor = i2;
                view.setBackgroundColor(i2);
                activity.updateComponentProperty(Integer.parseInt((String) view.getTag()), 4, i2);
            }
            AlertNotificationKt.drawCircleIcon(this.preview, i2);
        }
    }
}
