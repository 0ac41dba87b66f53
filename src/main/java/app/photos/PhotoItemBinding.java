/*
 * Builds a pager page in code instead of from a layout. inflate creates a PhotoView sized to fill
 * its parent and wraps it in a binding.
 */
package app.photos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * The call photos pager's page: one zoomable photo filling the page.
 */
public final class PhotoItemBinding implements ViewBinding {
    public final PhotoView root;
    public final PhotoView photoView;

    public PhotoItemBinding(PhotoView root) {
        this.root = root;
        // root and photoView are one object, so a change through either field affects the same
        // view.
        this.photoView = root;
    }

    public static PhotoItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent is unused, and the view is not attached here; only the inflater's context is
        // taken.
        PhotoView photoView = new PhotoView(inflater.getContext());
        photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PhotoItemBinding(photoView);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
