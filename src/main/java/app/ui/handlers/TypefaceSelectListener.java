/*
 * Turns a spinner position into a text style on the selected component. Position 1 is bold, 2
 * italic, 3 bold italic, and any other position normal. It then stores the style read from
 * `typefaceView` as property 3. Nothing happens, and the data stays unchanged, when the selection
 * is not a TextView, including when nothing is selected.
 */
package app.ui.handlers;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.gallevio.firehouse.ui.activities.ActivitySMSProfileStyle;

public final class TypefaceSelectListener implements AdapterView.OnItemSelectedListener {
    public final ActivitySMSProfileStyle style;
    public final TextView typefaceView;

    public TypefaceSelectListener(ActivitySMSProfileStyle activitySMSProfileStyle, TextView textView) {
        this.style = activitySMSProfileStyle;
        this.typefaceView = textView;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        ActivitySMSProfileStyle activitySMSProfileStyle = this.style;
        View view2 = activitySMSProfileStyle.selectedView;
        // instanceof is false for null, so with no selection the method does nothing.
        if (view2 instanceof TextView) {
            activitySMSProfileStyle.dataChanged = true;
            switch (i) {
                case 1: {
                    ((TextView) view2).setTypeface(null, Typeface.BOLD);
                    break;
                }
                case 2: {
                    ((TextView) view2).setTypeface(null, Typeface.ITALIC);
                    break;
                }
                case 3: {
                    ((TextView) view2).setTypeface(null, Typeface.BOLD_ITALIC);
                    break;
                }
                default: {
                    ((TextView) view2).setTypeface(null, Typeface.NORMAL);
                    break;
                }
            }
            // The stored value comes from typefaceView through getTypefaceStyle, not from the
            // position or from the view just restyled. The selected view's tag must be a numeric
            // String.
            activitySMSProfileStyle.updateComponentProperty(Integer.parseInt((String) activitySMSProfileStyle.selectedView.getTag()), 3, ActivitySMSProfileStyle.getTypefaceStyle(this.typefaceView));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
