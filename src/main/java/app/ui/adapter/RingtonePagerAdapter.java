/*
 * Supplies the three fragments of the alarm sound picker's pager and their tab titles. As a page
 * change listener, it also stops the RingtoneActivity preview when another page is selected. The
 * fragments and the context are public fields filled in after construction, and getItem and
 * getPageTitle read them, so they must be set before the pager asks for pages.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gallevio.firehouse.R;
import com.gallevio.firehouse.ui.activities.RingtoneActivity;

import app.ui.RingtoneListFragment;
import app.ui.RingtoneListLoader;
import app.ui.SirenRingtoneFragment;

/**
 * The three pages of the alarm sound picker: the bundled sirens, the system notification sounds
 * and the audio files of the device. Turning the page stops a playing preview.
 */
public final class RingtonePagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    /**
     * Read by getPageTitle for every title, so it must be set before titles are requested.
     */
    public Context context;
    public RingtoneListFragment ringtoneListFragment;
    public SirenRingtoneFragment sirenRingtoneFragment;
    public RingtoneListLoader ringtoneListLoader;
    public final FragmentManager fragmentManager;

    public RingtonePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the siren fragment, 1 the loader, and any other value the list fragment.
        // This order must agree with getPageTitle. A field that was never assigned is returned as
        // null.
        switch (position) {
            case 0:
                return this.sirenRingtoneFragment;
            case 1:
                return this.ringtoneListLoader;
            default:
                return this.ringtoneListFragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return this.context.getString(R.string.ringtone_tab_sirens);
            case 1:
                return this.context.getString(R.string.ringtone_tab_system);
            default:
                return this.context.getString(R.string.ringtone_tab_files);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // getItem returns the stored fragment and never creates one. A null page, or one not
        // attached to a RingtoneActivity, is skipped. Otherwise the preview started on the
        // previous page stops as soon as a new page is picked.
        Fragment page = getItem(position);
        if (page != null && page.getActivity() instanceof RingtoneActivity) {
            ((RingtoneActivity) page.getActivity()).stopPlayer();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
