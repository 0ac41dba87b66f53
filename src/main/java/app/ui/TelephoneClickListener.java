/*
 * Click listener for the telephone numbers screen, where the variant picks the action. 0 imports a
 * contact, asking for READ_CONTACTS first if it has not been granted. 1 opens
 * AddNewTelephoneNumberActivity. Any other value copies the pending numbers into the selected list
 * and refreshes the adapter. Results go to the activity, because startActivityForResult is called
 * on it.
 */
package app.ui;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.BaseAdapter;

import com.gallevio.firehouse.ui.activities.AddNewTelephoneNumberActivity;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import app.tracking.ClickTracker;
import screens.BaseToolbarActivity;

public final class TelephoneClickListener implements View.OnClickListener {
    public final int variant;
    public final TelephoneNumbersFragment fragment;

    public TelephoneClickListener(TelephoneNumbersFragment telephoneNumbersFragment, int variant) {
        this.variant = variant;
        this.fragment = telephoneNumbersFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ClickTracker.track(view);
                TelephoneNumbersFragment telephoneNumbersFragment = this.fragment;
                // 0 is PERMISSION_GRANTED, so this branch runs when contacts access has not been
                // granted.
                if (ContextCompat.checkSelfPermission(telephoneNumbersFragment.requireContext(), "android.permission.READ_CONTACTS") != 0) {
                    if (ContextCompat.checkSelfPermission(telephoneNumbersFragment.requireContext(), "android.permission.READ_CONTACTS") != 0) {
                        // Request code 3 matches the check in
                        // TelephoneNumbersFragment.onRequestPermissionsResult, which opens the
                        // contact picker once access is granted.
                        telephoneNumbersFragment.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 3);
                        return;
                    }
                    return;
                }
                ((BaseToolbarActivity) telephoneNumbersFragment.getActivity()).pickingContact = true;
                // Once the host's pickingContact flag is set, which needs a BaseToolbarActivity
                // host or the cast throws, the system contact picker starts with request code 9.
                Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                telephoneNumbersFragment.getActivity().startActivityForResult(intent, 9);
                return;
            case 1:
                ClickTracker.track(view);
                TelephoneNumbersFragment telephoneNumbersFragment2 = this.fragment;
                telephoneNumbersFragment2.getClass();
                Intent intent2 = new Intent(telephoneNumbersFragment2.getContext(), AddNewTelephoneNumberActivity.class);
                // Request code 7 marks the result of adding a number by hand.
                telephoneNumbersFragment2.getActivity().startActivityForResult(intent2, 7);
                return;
            default:
                TelephoneNumbersFragment telephoneNumbersFragment3 = this.fragment;
                ArrayList arrayList = telephoneNumbersFragment3.pendingNumbers;
                // addAll appends without checking for duplicates and leaves pendingNumbers
                // unchanged.
                telephoneNumbersFragment3.selectedNumbers.addAll(arrayList);
                BaseAdapter adapter = telephoneNumbersFragment3.adapter;
                // adapter is null before onCreateView has run. In that case the list changes but
                // nothing is refreshed.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
