/*
 * Keeps the call photos screen's root, thumbnail strip and photo pager in final fields for the
 * screen.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of the call photos screen (activity_call_photos): the thumbnail strip and the photo
 * pager.
 */
public final class CallPhotosBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The strip of small images. Selecting a thumbnail here is expected to move photoPager to the
     * same photo.
     */
    public final RecyclerView thumbnailList;
    public final ViewPager2 photoPager;

    public CallPhotosBinding(ConstraintLayout root, RecyclerView thumbnailList, ViewPager2 photoPager) {
        this.root = root;
        this.thumbnailList = thumbnailList;
        this.photoPager = photoPager;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
