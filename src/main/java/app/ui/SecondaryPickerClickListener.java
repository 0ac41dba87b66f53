/*
 * Handles clicks for ResendNumbersFragment, with kind choosing the action. Kind 0 starts a contact
 * picker with request code 9 when READ_CONTACTS is held, and requests it with code 3 otherwise.
 * Kind 1 opens AddNewTelephoneNumberActivity with code 7. Any other kind appends selectedItems to
 * resendNumbers and calls refreshList. Kinds 0 and 1 report the click to ClickTracker first.
 */
package app.ui;

import androidx.core.content.ContextCompat;
import app.tracking.ClickTracker;
import androidx.fragment.app.Fragment;
import screens.BaseToolbarActivity;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.gallevio.firehouse.ui.activities.AddNewTelephoneNumberActivity;

public final class SecondaryPickerClickListener implements View.OnClickListener {
    public final int kind;
    public final ResendNumbersFragment owner;

    public SecondaryPickerClickListener(ResendNumbersFragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ClickTracker.track(view);
                ResendNumbersFragment resendNumbersFragment = this.owner;
                // Kind 0 does nothing without a host listener, even though the launch itself goes
                // through getActivity.
                if (resendNumbersFragment.getHostListener() != null) {
                    // 0 is PERMISSION_GRANTED; the picker starts at once only when the permission
                    // is already held.
                    if (ContextCompat.checkSelfPermission(resendNumbersFragment.requireContext(), "android.permission.READ_CONTACTS") == 0) {
                        ((BaseToolbarActivity) resendNumbersFragment.getActivity()).pickingContact = true;
                        Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                        // Launched from the activity, so the picked contact returns to the
                        // activity with code 9, unlike ContactListFragment's code 6.
                        resendNumbersFragment.getActivity().startActivityForResult(intent, 9);
                        return;
                    }
                    if (ContextCompat.checkSelfPermission(resendNumbersFragment.requireContext(), "android.permission.READ_CONTACTS") != 0) {
                        // Reuses request code 3, the same code ContactListFragment uses for this
                        // permission.
                        resendNumbersFragment.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 3);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ClickTracker.track(view);
                Fragment resendNumbersFragment2 = this.owner;
                ((BaseToolbarActivity) resendNumbersFragment2.getActivity()).pickingContact = true;
                Intent intent2 = new Intent(resendNumbersFragment2.getContext(), AddNewTelephoneNumberActivity.class);
                // Code 7 sets this result apart from ContactListFragment's manual-entry code 4.
                resendNumbersFragment2.getActivity().startActivityForResult(intent2, 7);
                return;
            default:
                ResendNumbersFragment resendNumbersFragment3 = this.owner;
                // Appends in selectedItems order, then redraws through refreshList.
                resendNumbersFragment3.resendNumbers.addAll(resendNumbersFragment3.selectedItems);
                resendNumbersFragment3.refreshList();
                return;
        }
    }
}
