package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.gallevio.firehouse.ui.activities.CallPhotosActivity;

/**
 * Keeps the thumbnail of the photo on the pager's page in view.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final CallPhotosActivity activity;

    public PageChangeListener(CallPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        this.activity.binding.thumbnailList.smoothScrollToPosition(position);
    }
}
