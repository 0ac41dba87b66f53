package app.ui;

import permissions.PermissionUtils;
import utils.CommonUtils;
import fragments.Fragment;
import contactpicking.ContactPickerHost;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.gallevio.firehouse.ui.activities.AddNewTelephoneNumberActivity;

/**
 * Same three actions as PickerClickListener, for ResendNumbersFragment, with request codes 9 and
 * 7.
 */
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
                CommonUtils.trackClick(view);
                ResendNumbersFragment resendNumbersFragment = this.owner;
                // Without a host listener the click is ignored, including the permission request.
                if (resendNumbersFragment.getHostListener() != null) {
                    if (PermissionUtils.hasPermission(resendNumbersFragment.requireContext())) {
                        ((ContactPickerHost) resendNumbersFragment.getActivity()).pickingContact = true;
                        Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                        // Request code 9 keeps these results apart from the 6 used by
                        // PickerClickListener.
                        resendNumbersFragment.getActivity().startActivityForResult(intent, 9);
                        return;
                    }
                    if (!PermissionUtils.hasPermission(resendNumbersFragment.requireContext())) {
                        resendNumbersFragment.requestPermissions(new String[]{"android.permission.READ_CONTACTS"});
                        return;
                    }
                    return;
                }
                return;
            case 1:
                CommonUtils.trackClick(view);
                Fragment resendNumbersFragment2 = this.owner;
                ((ContactPickerHost) resendNumbersFragment2.getActivity()).pickingContact = true;
                Intent intent2 = new Intent(resendNumbersFragment2.getContext(), AddNewTelephoneNumberActivity.class);
                // Request code 7 tags manual entry for this screen.
                resendNumbersFragment2.getActivity().startActivityForResult(intent2, 7);
                return;
            default:
                ResendNumbersFragment resendNumbersFragment3 = this.owner;
                // Any other kind appends selectedItems to resendNumbers without clearing them,
                // then refreshes the list.
                resendNumbersFragment3.resendNumbers.addAll(resendNumbersFragment3.selectedItems);
                resendNumbersFragment3.refreshList();
                return;
        }
    }
}
