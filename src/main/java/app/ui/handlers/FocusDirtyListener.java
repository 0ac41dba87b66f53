/*
 * Marks the SMS profile detail screen as changed whenever a watched view gains or loses focus.
 */
package app.ui.handlers;

import android.view.View;

import com.gallevio.firehouse.ui.activities.SMSProfileDetailActivity;

public final class FocusDirtyListener implements View.OnFocusChangeListener {
    public final SMSProfileDetailActivity activity;

    public FocusDirtyListener(SMSProfileDetailActivity sMSProfileDetailActivity) {
        this.activity = sMSProfileDetailActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Set on both focus gain and loss, so moving focus through a field without editing it
        // still marks the data changed.
        this.activity.dataChanged = true;
    }
}
