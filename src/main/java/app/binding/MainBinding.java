package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of the main screen (activity_main): the root and the card that asks for the
 * missing permissions.
 */
public final class MainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialCardView card;

    public MainBinding(ConstraintLayout root, MaterialCardView card) {
        this.root = root;
        this.card = card;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
