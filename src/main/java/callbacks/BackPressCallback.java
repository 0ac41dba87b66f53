package callbacks;

import androidx.activity.OnBackPressedCallback;

import app.alerts3.HistoryViewModel;

import com.gallevio.firehouse.ui.activities.CallPhotosActivity;

/**
 * Back on the call photos screen (kind 1) while photos are selected: clears the selection.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final CallPhotosActivity activity;
    public final int kind;

    public BackPressCallback(CallPhotosActivity activity, int kind) {
        super(false);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        HistoryViewModel viewModel = this.activity.getViewModel();
        viewModel.photoItems.clear();
        viewModel.statusLiveData.setValue(0);
    }
}
