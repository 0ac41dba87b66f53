/*
 * Inflates the row and looks up its two buttons once, then keeps them in final fields for the
 * adapter's later binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of the alert pager's phone-call row (item_alert_call): its camera and photos
 * buttons.
 */
public final class AlertCallItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FloatingActionButton primaryActionButton;
    public final FloatingActionButton secondaryActionButton;

    public AlertCallItemBinding(ConstraintLayout root, FloatingActionButton primaryActionButton,
            FloatingActionButton secondaryActionButton) {
        this.root = root;
        this.primaryActionButton = primaryActionButton;
        this.secondaryActionButton = secondaryActionButton;
    }

    /**
     * Builds the binding from a freshly inflated row. It throws if either button is missing, so a
     * broken layout fails here and not at the first click.
     */
    public static AlertCallItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The false argument leaves attaching to the caller, which must add the returned root to
        // the parent itself.
        View view = inflater.inflate(2131493071, parent, false);
        FloatingActionButton camera = ViewBindings.findChildViewById(view, 2131296531);
        if (camera == null) {
            // The message names the missing view's resource entry, which shows which button the
            // layout lacks.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131296531));
        }
        FloatingActionButton photos = ViewBindings.findChildViewById(view, 2131296532);
        if (photos == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131296532));
        }
        // The root is cast to ConstraintLayout, so a layout whose top view is of another type
        // fails here with a ClassCastException.
        return new AlertCallItemBinding((ConstraintLayout) view, camera, photos);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
