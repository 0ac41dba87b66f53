/*
 * Holds the card root and its two text views so that a caller can set the label and the value
 * without looking up views.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of one read-only field card (item_read_only): the field's label and value.
 */
public final class ActivityBinding implements ViewBinding {
    public final CardView root;
    public final AppCompatTextView labelView;
    public final AppCompatTextView valueView;

    public ActivityBinding(CardView root, AppCompatTextView labelView, AppCompatTextView valueView) {
        this.root = root;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    /**
     * Returns the card itself, so whoever adds this binding to a parent adds the whole card.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
