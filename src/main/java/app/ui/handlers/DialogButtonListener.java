package app.ui.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.gallevio.firehouse.ui.activities.InternalSMSProfilesActivity;
import com.gallevio.firehouse.ui.activities.LoginActivity;

import app.alerts2.SyncMessagesCoroutine;
import app.alerts3.AlertViewModel;
import app.email.AlertSmsProfileGroupEntity;
import app.ui.fragment.IndexedProviderLambda;
import app.coroutines.CoroutineBuilders;
import app.coroutines.GlobalScope;
import app.runtime.Intrinsics;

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
                int i2 = InternalSMSProfilesActivity.INITIAL_VALUE;
                InternalSMSProfilesActivity profilesActivity = (InternalSMSProfilesActivity) activity;
                Intrinsics.checkNotNullParameter(profilesActivity, "this$0");
                AlertViewModel viewModel = profilesActivity.getViewModel();
                AlertSmsProfileGroupEntity alertSmsProfileGroupEntity = viewModel.profileGroup;
                if (alertSmsProfileGroupEntity != null) {
                    IndexedProviderLambda indexedProviderLambda = new IndexedProviderLambda(viewModel, 6);
                    CoroutineBuilders.launch(GlobalScope.INSTANCE, null, 0, new SyncMessagesCoroutine(profilesActivity, alertSmsProfileGroupEntity, indexedProviderLambda, null), 3);
                    return;
                }
                return;
        }
    }
}
