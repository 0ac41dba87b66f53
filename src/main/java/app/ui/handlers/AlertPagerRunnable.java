package app.ui.handlers;

import androidx.viewpager2.widget.ViewPager2;

import com.google.crypto.tink.internal.q_2;
import com.gallevio.firehouse.ui.activities.AlertEventActivity;

import app.runtime.Intrinsics;

public final class AlertPagerRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ AlertEventActivity activity;

    public /* synthetic */ AlertPagerRunnable(AlertEventActivity alertEventActivity, int i) {
        this.kind = i;
        this.activity = alertEventActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AlertEventActivity alertEventActivity = this.activity;
                Intrinsics.checkNotNullParameter(alertEventActivity, "this$0");
                q_2 binding = alertEventActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AlertPagerRunnable alertPagerRunnable = new AlertPagerRunnable(alertEventActivity, 1);
                ((ViewPager2) binding.f).post(alertPagerRunnable);
                return;
            default:
                AlertEventActivity alertEventActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(alertEventActivity2, "this$0");
                q_2 binding2 = alertEventActivity2.binding;
                if (binding2 != null) {
                    ((ViewPager2) binding2.f).b(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
