package app.ui.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.alerts2.AlertNotificationKt;

import com.gallevio.firehouse.ui.activities.ActivitySMSProfileStyle;

public final class ColorChangeListener implements J6.a_2 {
    public final ActivitySMSProfileStyle activity;
    public final View view;
    public final ImageView preview;

    public ColorChangeListener(ActivitySMSProfileStyle activity, View view, ImageView preview) {
        this.activity = activity;
        this.view = view;
        this.preview = preview;
    }

    @Override
    public final void a(G6.b_2 envelope, boolean isPrimary) {
        int i = ActivitySMSProfileStyle.DEFAULT_VALUE;
        ActivitySMSProfileStyle activity = this.activity;
        activity.getClass();
        if (isPrimary) {
            int i2 = envelope.a;
            View view = this.view;
            // Text views take the color as text color, other views as background
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(i2);
                activity.updateComponentProperty(Integer.parseInt((String) view.getTag()), 2, i2);
            } else {
                activity.backgroundColor = i2;
                view.setBackgroundColor(i2);
                activity.updateComponentProperty(Integer.parseInt((String) view.getTag()), 4, i2);
            }
            AlertNotificationKt.drawCircleIcon(this.preview, i2);
        }
    }
}
