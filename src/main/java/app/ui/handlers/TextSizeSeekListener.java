/*
 * Uses seek bar progress as the text size of a sample view and stores it as property 1 of the
 * selected style component. The touch start and stop callbacks do nothing.
 */
package app.ui.handlers;

import android.widget.SeekBar;
import android.widget.TextView;

import com.gallevio.firehouse.ui.activities.ActivitySMSProfileStyle;

public final class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivitySMSProfileStyle style;
    public final TextView sizeView;

    public TextSizeSeekListener(ActivitySMSProfileStyle activitySMSProfileStyle, TextView textView) {
        this.style = activitySMSProfileStyle;
        this.sizeView = textView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        ActivitySMSProfileStyle activitySMSProfileStyle = this.style;
        activitySMSProfileStyle.dataChanged = true;
        // setTextSize with one argument uses scaled sp, so progress 18 gives 18sp text; progress 0
        // gives size 0.
        this.sizeView.setTextSize(i);
        // Runs on every progress change, including setProgress from code, so loading a value also
        // marks the data changed. selectedView must be non-null and carry a numeric String tag, or
        // this line throws.
        activitySMSProfileStyle.updateComponentProperty(Integer.parseInt((String) activitySMSProfileStyle.selectedView.getTag()), 1, i);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
