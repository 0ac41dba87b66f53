package app.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The views of the alert screen's header (view_alert_event_header): the frame of the timer, the
 * date, title and description texts and the timer text.
 */
public final class AlertEventHeaderBinding {
    public final FrameLayout timeContainer;
    public final AppCompatTextView dateView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView descriptionView;
    public final AppCompatTextView timeView;

    public AlertEventHeaderBinding(FrameLayout timeContainer, AppCompatTextView dateView, AppCompatTextView titleView,
            AppCompatTextView descriptionView, AppCompatTextView timeView) {
        this.timeContainer = timeContainer;
        this.dateView = dateView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.timeView = timeView;
    }
}
