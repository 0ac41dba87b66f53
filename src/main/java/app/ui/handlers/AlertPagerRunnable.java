/*
 * Two-step runnable that moves AlertEventActivity's pager back to its first page. Kind 0 does not
 * move the pager itself: it posts a kind 1 instance onto the pager's own queue, so the jump runs
 * after the messages already queued for that view. Kind 1 then calls setCurrentItem(0). Both kinds
 * need the binding to be set and throw the uninitialized-property error if it is still null.
 */
package app.ui.handlers;

import app.binding.AlertEventBinding;
import com.gallevio.firehouse.ui.activities.AlertEventActivity;

import kotlin.jvm.internal.Intrinsics;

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
                AlertEventBinding binding = alertEventActivity.binding;
                // binding is null until the activity assigns it, and running this earlier throws.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AlertPagerRunnable alertPagerRunnable = new AlertPagerRunnable(alertEventActivity, 1);
                binding.alertEventPager.post(alertPagerRunnable);
                return;
            default:
                AlertEventActivity alertEventActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(alertEventActivity2, "this$0");
                AlertEventBinding binding2 = alertEventActivity2.binding;
                if (binding2 != null) {
                    binding2.alertEventPager.setCurrentItem(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
