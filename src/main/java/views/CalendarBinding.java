/*
 * Binds an inflated calendar layout to typed fields: inflate builds the view tree without
 * attaching it to the parent, then bind looks up the required PhotoView child and wraps it
 * together with the root.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * View binding of the calendar tab (fragment_calendar): the zoomable calendar image.
 */
public final class CalendarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PhotoView photoView;

    public CalendarBinding(ConstraintLayout root, PhotoView photoView) {
        this.root = root;
        this.photoView = photoView;
    }

    public static CalendarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(2131493088, parent, false));
    }

    public static CalendarBinding bind(View view) {
        PhotoView photoView = ViewBindings.findChildViewById(view, 2131297024);
        // A missing child fails here at bind time with its resource name, rather than later as a
        // null field.
        if (photoView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131297024));
        }
        // The cast expects the root view to be a ConstraintLayout; any other root throws
        // ClassCastException.
        return new CalendarBinding((ConstraintLayout) view, photoView);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
