/*
 * Broadcast receiver bound to AlertEventActivity, where kind picks the reaction. Kind 0 clears the
 * camera-button flag on the view model's current alert SMS, if there is one, and posts a rebuilt
 * UI state so the screen reflects the change. Any other kind launches a state refresh coroutine in
 * the view model's scope. Neither branch reads the incoming intent.
 */
package app.ui.handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import app.alerts3.AlertViewModel2;
import app.alerts3.StateRefreshCoroutine;
import app.email.AlertSms;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.gallevio.firehouse.ui.activities.AlertEventActivity;

public final class AlertEventReceiver extends BroadcastReceiver {
    public final /* synthetic */ int kind;
    public final /* synthetic */ AlertEventActivity activity;

    public /* synthetic */ AlertEventReceiver(AlertEventActivity alertEventActivity, int i) {
        this.kind = i;
        this.activity = alertEventActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AlertEventActivity alertEventActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = AlertEventActivity.INITIAL_VALUE;
                AlertViewModel2 viewModel = alertEventActivity.getViewModel();
                AlertSms alertSms = viewModel.currentLocation;
                if (alertSms != null) {
                    // The flag is changed in place on the held object, which is why the rebuilt
                    // state must be posted afterwards to make the change visible.
                    alertSms.showCameraButton = false;
                }
                viewModel.postState(viewModel.buildUiState());
                return;
            default:
                int i2 = AlertEventActivity.INITIAL_VALUE;
                AlertViewModel2 viewModel2 = alertEventActivity.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateRefreshCoroutine(viewModel2, null));
                return;
        }
    }
}
