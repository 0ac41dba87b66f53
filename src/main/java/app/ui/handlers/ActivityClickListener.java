/*
 * Routes each click from the incoming-alert phone numbers screen to one of four behaviours, chosen
 * by the action fixed at construction. Action 0 starts a coroutine in the view model's scope that
 * works on the view model's item list. Action 1 opens the system contact picker, or asks for
 * contacts permission first. Action 2 opens the add-number screen, and any other action shows or
 * hides the options panel. The request codes 6, 4 and 3 tell these calls apart when their results
 * come back to the activity.
 */
package app.ui.handlers;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.alerts3.LoadItemsJob;
import app.alerts3.NumberPickerViewModel;
import com.google.android.material.internal.ViewUtils;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.gallevio.firehouse.R;
import com.gallevio.firehouse.ui.activities.AddNewTelephoneNumberActivity;
import com.gallevio.firehouse.ui.activities.IncomingAlertPhoneNumbersActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener implements View.OnClickListener {
    public final IncomingAlertPhoneNumbersActivity activity;
    /**
     * Chooses the branch in onClick; 0, 1 and 2 have their own cases and every other value,
     * negatives included, toggles the options panel.
     */
    public final int action;

    public ActivityClickListener(IncomingAlertPhoneNumbersActivity incomingAlertPhoneNumbersActivity, int i) {
        this.action = i;
        this.activity = incomingAlertPhoneNumbersActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IncomingAlertPhoneNumbersActivity incomingAlertPhoneNumbersActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = IncomingAlertPhoneNumbersActivity.STABILITY;
                // Throws a NullPointerException if the listener was built with a null activity,
                // before any view model or view is touched.
                Intrinsics.checkNotNullParameter(incomingAlertPhoneNumbersActivity, "this$0");
                NumberPickerViewModel viewModel = incomingAlertPhoneNumbersActivity.getViewModel();
                ArrayList arrayList = viewModel.items;
                // When the view model has no item list yet, the click does nothing.
                if (arrayList != null) {
                    // The job is tied to the view model's scope, so it is cancelled if the view
                    // model is cleared before it finishes.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadItemsJob(arrayList, viewModel, null));
                    return;
                }
                return;
            case 1:
                int i2 = IncomingAlertPhoneNumbersActivity.STABILITY;
                Intrinsics.checkNotNullParameter(incomingAlertPhoneNumbersActivity, "this$0");
                // The keyboard is hidden before another screen comes up, in both the picker and
                // the add-number paths.
                ViewUtils.hideKeyboard(view);
                // Zero is the granted result from ContextCompat.checkSelfPermission; any other
                // value falls through to the permission request.
                if (ContextCompat.checkSelfPermission(incomingAlertPhoneNumbersActivity, "android.permission.READ_CONTACTS") == 0) {
                    Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                    // The picked contact comes back through the activity's result callback under
                    // request code 6.
                    incomingAlertPhoneNumbersActivity.startActivityForResult(intent, 6);
                    return;
                }
                // No picker is opened on this path; the user's answer arrives in the activity's
                // permission callback under request code 3.
                ActivityCompat.requestPermissions(incomingAlertPhoneNumbersActivity, new String[]{"android.permission.READ_CONTACTS"}, 3);
                return;
            case 2:
                int i3 = IncomingAlertPhoneNumbersActivity.STABILITY;
                Intrinsics.checkNotNullParameter(incomingAlertPhoneNumbersActivity, "this$0");
                ViewUtils.hideKeyboard(view);
                Intent intent2 = new Intent(incomingAlertPhoneNumbersActivity, AddNewTelephoneNumberActivity.class);
                // The new number comes back through the activity's result callback under request
                // code 4.
                incomingAlertPhoneNumbersActivity.startActivityForResult(intent2, 4);
                return;
            default:
                int i4 = IncomingAlertPhoneNumbersActivity.STABILITY;
                Intrinsics.checkNotNullParameter(incomingAlertPhoneNumbersActivity, "this$0");
                // Closing uses INVISIBLE, so the layout keeps its space,
                // and the button icon flips between add and close to match the state.
                if (incomingAlertPhoneNumbersActivity.getBinding().optionsLayout.getVisibility() == View.VISIBLE) {
                    incomingAlertPhoneNumbersActivity.getBinding().optionsLayout.setVisibility(View.INVISIBLE);
                    incomingAlertPhoneNumbersActivity.getBinding().addButton.setImageResource(R.drawable.ic_add_white_12dp);
                    return;
                } else {
                    incomingAlertPhoneNumbersActivity.getBinding().optionsLayout.setVisibility(View.VISIBLE);
                    incomingAlertPhoneNumbersActivity.getBinding().addButton.setImageResource(R.drawable.ic_close_white_24dp);
                    return;
                }
        }
    }
}
