package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of one thumbnail of the call photos strip (item_fbr_photo): the selection frame and
 * the image.
 */
public final class PhotoThumbBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout layout;
    public final AppCompatImageView image;

    public PhotoThumbBinding(ConstraintLayout root, FrameLayout layout, AppCompatImageView image) {
        this.root = root;
        this.layout = layout;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
