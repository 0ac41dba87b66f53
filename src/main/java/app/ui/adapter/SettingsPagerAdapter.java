/*
 * Supplies the tab pages of three number-settings screens, with the mode fixed by whichever
 * constructor runs: mode 0 shows answer numbers on one page, mode 1 shows SMS numbers on two
 * pages, and mode 2 shows resend numbers on one page. getCount, getPageTitle and getItem all
 * switch on that mode. They cast the shared activity and fragment fields to the types that the
 * mode's constructor stored. The numbers list reaches a page as a string array argument under a
 * key specific to the mode.
 */
package app.ui.adapter;

import android.os.Bundle;

import com.gallevio.firehouse.ui.activities.AnswerNumbersSettingsActivity;
import com.gallevio.firehouse.ui.activities.ResendSMSNumbersSettingsActivity;
import com.gallevio.firehouse.ui.activities.SMSNumbersSettingsActivity;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.ui.AnalyticsBaseFragment;
import app.ui.ContactListFragment;
import app.ui.ResendNumbersFragment;
import app.ui.SmsListFragment;
import app.ui.TelephoneNumbersFragment;
import screens.BaseToolbarActivity;

import java.util.ArrayList;

public final class SettingsPagerAdapter extends FragmentPagerAdapter {

    /**
     * In modes 0 and 2, this is the single page fragment: it is created once by the constructor
     * and returned again for its page.
     */
    public AnalyticsBaseFragment fragment;
    public BaseToolbarActivity activity;
    public ArrayList numbers;
    // 0: answer numbers, 1: SMS numbers, 2: resend SMS numbers
    public final int mode;

    @Override
    public final int getCount() {
        switch (mode) {
            case 0: return 1;
            case 1: return 2;
            default: return 1;
        }
    }

    @Override
    public final String getPageTitle(int position) {
        // Positions without a title, such as position 1 in mode 0, get an empty string.
        switch (mode) {
            case 0:
                if (position == 0) {
                    return ((AnswerNumbersSettingsActivity) this.activity).getResources().getString(2131952009);
                }
                return "";
            case 1: {
                SMSNumbersSettingsActivity activity = (SMSNumbersSettingsActivity) this.activity;
                switch (position) {
                    case 0:
                        return activity.getResources().getString(2131951797);
                    case 1:
                        return activity.getResources().getString(2131952009);
                }
                return "";
            }
            default:
                switch (position) {
                    case 0:
                        return ((ResendSMSNumbersSettingsActivity) this.activity).getResources().getString(2131952009);
                }
                return "";
        }
    }

    @Override
    public final Fragment getItem(int position) {
        switch (mode) {
            case 0: {
                TelephoneNumbersFragment numb = (TelephoneNumbersFragment) this.fragment;
                Bundle answerBundle;
                // Arguments are attached only for page 0, the only page this mode counts.
                if (position == 0) {
                    answerBundle = new Bundle();
                    answerBundle.putStringArrayList("ANSWER_TEL_NUMBER_ARG_DATA", numbers);
                    numb.setArguments(answerBundle);
                }
                return numb;
            }
            case 1: {
                Fragment fragment;
                // Each call builds a new SMS list fragment for page 0, with an empty argument
                // bundle and a callback that opens the integrated number screen.
                if (position == 0) {
                    OpenIntegratedNumberAction smsClick = new OpenIntegratedNumberAction(this, 0);
                    Bundle bundle = new Bundle();
                    fragment = new SmsListFragment(smsClick);
                    fragment.setArguments(bundle);
                } else if (position == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("TEL_NUMBERS_ARG_DATA", numbers);
                    // Page 1 reuses the stored fragment, which in this mode must be a
                    // ContactListFragment.
                    fragment = (ContactListFragment) this.fragment;
                    fragment.setArguments(bundle);
                } else {
                    OpenIntegratedNumberAction smsClick = new OpenIntegratedNumberAction(this, 1);
                    Bundle bundle = new Bundle();
                    fragment = new SmsListFragment(smsClick);
                    fragment.setArguments(bundle);
                }
                return fragment;
            }
            default: {
                ResendNumbersFragment resend = (ResendNumbersFragment) this.fragment;
                Bundle resendBundle;
                if (position == 0) {
                    resendBundle = new Bundle();
                    resendBundle.putStringArrayList("RESEND_TEL_NUMBERS_ARG_DATA", this.numbers);
                    resend.setArguments(resendBundle);
                }
                return resend;
            }
        }
    }

    /**
     * Mode 1 sets no activity, fragment or numbers. These public fields must be assigned before
     * page titles or page 1 are requested, because those paths cast or read them.
     */
    public SettingsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.mode = 1;
    }

    /**
     * Mode 0 keeps the answer numbers and creates its page fragment up front.
     */
    public SettingsPagerAdapter(FragmentManager fragmentManager, AnswerNumbersSettingsActivity context, ArrayList answerNumbers) {
        super(fragmentManager);
        this.mode = 0;
        this.activity = context;
        this.numbers = answerNumbers;
        this.fragment = new TelephoneNumbersFragment();
    }

    /**
     * Mode 2 keeps the resend numbers and creates its page fragment up front.
     */
    public SettingsPagerAdapter(FragmentManager fragmentManager, ResendSMSNumbersSettingsActivity context, ArrayList smsNumbers) {
        super(fragmentManager);
        this.mode = 2;
        this.activity = context;
        this.numbers = smsNumbers;
        this.fragment = new ResendNumbersFragment();
    }
}
