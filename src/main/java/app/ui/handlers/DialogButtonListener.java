/*
 * Dialog button handler where kind picks the action. Kind 0 closes the host and opens
 * LoginActivity, and ActivityResultObserver uses it as the only exit from its login-failure
 * dialog. Any other kind treats the host as an InternalSMSProfilesActivity and launches a message
 * sync for the view model's selected profile group.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.gallevio.firehouse.ui.activities.InternalSMSProfilesActivity;
import com.gallevio.firehouse.ui.activities.LoginActivity;

import app.alerts2.SyncMessagesCoroutine;
import app.alerts3.AlertViewModel;
import app.email.AlertSmsProfileGroupEntity;
import app.ui.fragment.IndexedProviderLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ BaseActivity host;

    public /* synthetic */ DialogButtonListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.host = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseActivity activity = this.host;
        switch (this.kind) {
            case 0:
                activity.finish();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                return;
            default:
                int i2 = InternalSMSProfilesActivity.defaultValue;
                // The cast throws ClassCastException when this listener was built with any other
                // activity and a kind other than 0.
                InternalSMSProfilesActivity profilesActivity = (InternalSMSProfilesActivity) activity;
                Intrinsics.checkNotNullParameter(profilesActivity, "this$0");
                AlertViewModel viewModel = profilesActivity.getViewModel();
                AlertSmsProfileGroupEntity alertSmsProfileGroupEntity = viewModel.alert;
                // When no group is selected, the button does nothing.
                if (alertSmsProfileGroupEntity != null) {
                    IndexedProviderLambda indexedProviderLambda = new IndexedProviderLambda(viewModel, 6);
                    // Because the sync is launched in GlobalScope, it is not cancelled when the
                    // activity or the view model goes away; the group and an IndexedProviderLambda
                    // over the view model are handed to SyncMessagesCoroutine.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncMessagesCoroutine(profilesActivity, alertSmsProfileGroupEntity, indexedProviderLambda, null));
                    return;
                }
                return;
        }
    }
}
