/*
 * Feeds the SMS profiles screen's pager with two tabs: position 0 shows the user's own profiles
 * and any other position shows the bundled profile groups. The groups tab gets a callback that
 * opens InternalSMSProfilesActivity for the chosen group, started from the activity held here.
 */
package app.ui.adapter;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gallevio.firehouse.R;
import com.gallevio.firehouse.ui.activities.InternalSMSProfilesActivity;
import com.gallevio.firehouse.ui.activities.SMSProfilesActivity;

import app.email.AlertSmsProfileGroupEntity;
import app.ui.SmsListFragment;
import app.ui.SmsProfilesFragment;
import kotlin.Unit;

/**
 * The two tabs of the SMS profiles screen: the user's own profiles and the bundled profile groups.
 * Clicking a group opens its profiles in InternalSMSProfilesActivity.
 */
public final class ProfilesPagerAdapter extends FragmentPagerAdapter {
    public final SMSProfilesActivity activity;

    public ProfilesPagerAdapter(FragmentManager fragmentManager, SMSProfilesActivity activity) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 gets the bundled title, in step with getItem's fallback to the
        // groups fragment.
        return this.activity.getString(position == 0 ? R.string.profiles_tab_own : R.string.profiles_tab_bundled);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call. FragmentPagerAdapter asks for one only when none
        // is attached for that position.
        if (position == 0) {
            return new SmsProfilesFragment();
        }
        // The chosen group goes to the new activity as the PROFILE_GROUP_DATA extra. The lambda
        // returns Unit because the callback is a Kotlin function.
        return new SmsListFragment((AlertSmsProfileGroupEntity group) -> {
            Intent intent = new Intent(this.activity, InternalSMSProfilesActivity.class);
            intent.putExtra("PROFILE_GROUP_DATA", group);
            this.activity.startActivity(intent);
            return Unit.INSTANCE;
        });
    }
}
