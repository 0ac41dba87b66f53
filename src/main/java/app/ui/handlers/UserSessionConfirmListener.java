/*
 * Positive-button handler for the confirmation dialog that UserSessionResultHandler builds. It
 * pairs the chosen UserSession with the email and licence key that ActivityResultObserver put into
 * UserSessionActivity's launch intent. It then launches SubmitFormJob with them in the view
 * model's scope.
 */
package app.ui.handlers;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import android.content.DialogInterface;
import android.os.BaseBundle;


import com.gallevio.firehouse.model.network.response.UserSession;
import com.gallevio.firehouse.ui.activities.UserSessionActivity;

import app.alerts3.SubmitFormJob;
import app.alerts3.MainViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class UserSessionConfirmListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ UserSessionActivity activity;
    public final /* synthetic */ UserSession userSession;

    public /* synthetic */ UserSessionConfirmListener(UserSessionActivity userSessionActivity, UserSession userSession) {
        this.activity = userSessionActivity;
        this.userSession = userSession;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String string;
        int i2 = UserSessionActivity.INITIAL_VALUE;
        UserSessionActivity userSessionActivity = this.activity;
        Intrinsics.checkNotNullParameter(userSessionActivity, "this$0");
        UserSession userSession = this.userSession;
        Intrinsics.checkNotNullParameter(userSession, "$userSession");
        BaseBundle extras = userSessionActivity.getIntent().getExtras();
        String str = "";
        // A missing extras bundle or a missing key falls back to an empty string, so the job
        // always receives non-null text.
        if (extras == null || (string = extras.getString("email")) == null) {
            string = "";
        }
        BaseBundle extras2 = userSessionActivity.getIntent().getExtras();
        if (extras2 != null) {
            String string2 = extras2.getString("licenceKey");
            if (string2 != null) {
                str = string2;
            }
        }
        MainViewModel viewModel = userSessionActivity.viewModel();
        String userSessionUUID = userSession.getUserUUID();
        // The session's user UUID must be non-null; otherwise Kotlin's check throws before any
        // coroutine starts.
        Intrinsics.checkNotNullParameter(userSessionUUID, "userSessionUUID");
        // The job belongs to viewModelScope, so it is not tied to the dialog, which closes once
        // the click returns.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitFormJob(viewModel, userSessionUUID, string, str, null));
    }
}
