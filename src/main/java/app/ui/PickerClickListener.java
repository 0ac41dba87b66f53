/*
 * Handles clicks for ContactListFragment, with kind choosing the action. Kind 0 starts a contact
 * picker with request code 6 when READ_CONTACTS is held, and requests it with code 3 otherwise.
 * Kind 1 opens AddNewTelephoneNumberActivity with code 4. Any other kind appends pendingNumbers to
 * telNumbers and refreshes the list. Kinds 0 and 1 report the click to ClickTracker first.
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

public final class PickerClickListener implements View.OnClickListener {
    public final int kind;
    public final ContactListFragment owner;

    public PickerClickListener(ContactListFragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ClickTracker.track(view);
                ContactListFragment fragment = this.owner;
                // 0 is PERMISSION_GRANTED; only the granted case marks the host as picking before
                // launching.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.READ_CONTACTS") == 0) {
                    ((BaseToolbarActivity) fragment.getHostListener()).pickingContact = true;
                    Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                    // Started through the host listener, so the result with code 6 goes back to
                    // that object.
                    fragment.getHostListener().startActivityForResult(intent, 6);
                    return;
                }
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.READ_CONTACTS") != 0) {
                    // The user's answer arrives in ContactListFragment.onRequestPermissionsResult,
                    // which starts the same picker with code 6 when it is granted.
                    fragment.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 3);
                    return;
                }
                return;
            case 1:
                ClickTracker.track(view);
                Fragment fragment2 = this.owner;
                ((BaseToolbarActivity) fragment2.getActivity()).pickingContact = true;
                Intent intent2 = new Intent(fragment2.getContext(), AddNewTelephoneNumberActivity.class);
                // Launched from the activity, so the result with code 4 is delivered to the
                // activity's onActivityResult.
                fragment2.getActivity().startActivityForResult(intent2, 4);
                return;
            default:
                ContactListFragment fragment3 = this.owner;
                // Appends in pendingNumbers order, then asks the adapter to redraw.
                fragment3.telNumbers.addAll(fragment3.pendingNumbers);
                fragment3.notifyAdapterChanged();
                return;
        }
    }
}
