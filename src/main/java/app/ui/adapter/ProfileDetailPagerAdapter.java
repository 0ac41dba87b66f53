/*
 * Supplies the pages and titles of a profile detail pager. It shows three pages, or two in compact
 * mode, where the KeywordsFragment page is left out. The context and fragments are public fields
 * assigned after construction, and getItem and getPageTitle read them by position. isCompact
 * drives getCount, getPageTitle and getItem together, which keeps them in step. In compact mode,
 * position 1 maps to the third fragment and to the title that the full layout gives position 2.
 * releaseFragments calls one method on each fragment that is set.
 */
package app.ui.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.content.Context;

import app.ui.ContactListFragment;
import app.ui.ResendNumbersFragment;
import app.ui.KeywordsFragment;

public final class ProfileDetailPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must be assigned before getPageTitle is called, since every title lookup goes through it.
     */
    public Context context;
    public ContactListFragment firstFragment;
    public KeywordsFragment secondFragment;
    public ResendNumbersFragment thirdFragment;
    /**
     * Defaults to false, which gives three pages. Changing it changes both the count and how
     * positions map to pages.
     */
    public boolean isCompact = false;

    @Override
    public final int getCount() {
        return this.isCompact ? 2 : 3;
    }

    @Override
    public final String getPageTitle(int position) {
        if (this.isCompact) {
            if (position == 0) {
                return this.context.getResources().getString(2131952158);
            }
            if (position == 1) {
                return this.context.getResources().getString(2131952107);
            }
        } else {
            if (position == 0) {
                return this.context.getResources().getString(2131952158);
            }
            if (position == 1) {
                return this.context.getResources().getString(2131952157);
            }
            if (position == 2) {
                return this.context.getResources().getString(2131952107);
            }
        }
        // Any position with no page falls through to here, as it does in getItem below.
        return "";
    }

    @Override
    public final androidx.fragment.app.Fragment getItem(int position) {
        if (this.isCompact) {
            if (position == 0) {
                return this.firstFragment;
            }
            if (position == 1) {
                return this.thirdFragment;
            }
        } else {
            if (position == 0) {
                return this.firstFragment;
            }
            if (position == 1) {
                return this.secondFragment;
            }
            if (position == 2) {
                return this.thirdFragment;
            }
        }
        // Null is also returned for a valid position whose fragment field was never assigned.
        return null;
    }

    /**
     * Each fragment is checked for null first, so this can run before all three are assigned.
     */
    public final void releaseFragments() {
        KeywordsFragment keywordsFragment = this.secondFragment;
        if (keywordsFragment != null) {
            keywordsFragment.getHostListener();
        }
        ContactListFragment contactListFragment = this.firstFragment;
        if (contactListFragment != null) {
            contactListFragment.notifyAdapterChanged();
        }
        ResendNumbersFragment resendNumbersFragment = this.thirdFragment;
        if (resendNumbersFragment != null) {
            resendNumbersFragment.refreshList();
        }
    }

    public ProfileDetailPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
