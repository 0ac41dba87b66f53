package app.ui.fragment;

import ui.layout.SwitchLambda;

import app.email.WidgetState;

import app.ui.navigation.DispatchLambda;

import calendar.StateValueSupplier;

import app.listeners.ClickDispatcher;

import J7.x_2;

import K0.p_2;

import w7.f_2;

import w7.g;

import app.alerts3.OnboardingViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.material.button.MaterialButton;

/**
 * Onboarding step for posting notifications. It reacts both to a permission result and to M, and
 * both paths use the same check.
 */
public final class OnboardingNotificationsFragment extends NotificationsOnboardingFragmentBase {
    public final p_2 viewModel;

    public OnboardingNotificationsFragment() {
        var ownerProducer = new DispatchLambda(this, 26);
        f_2 owner = L2.f_2.D(g.NONE, new DispatchLambda(ownerProducer, 27));
        // The two suppliers and the factory lambda share one owner instance.
        this.viewModel = new p_2(x_2.a(OnboardingViewModel.class), new StateValueSupplier(owner, 23), new SwitchLambda(29, this, owner), new StateValueSupplier(owner, 24));
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container) {
        J7.k_2.f(inflater, "inflater");
        // Inflate the layout and make sure every required child view is present
        View view = n().inflate(2131492937, null, false);
        // Reassigned before each lookup so the exception reports the first required view that is
        // missing.
        int missingId = 2131296388;
        View notificationsBtn = (MaterialButton) T3.a_2.m(view, 2131296388);
        if (notificationsBtn != null) {
            missingId = 2131296614;
            if ((AppCompatImageView) T3.a_2.m(view, 2131296614) != null) {
                missingId = 2131296645;
                if ((AppCompatImageView) T3.a_2.m(view, 2131296645) != null) {
                    missingId = 2131296959;
                    if ((Guideline) T3.a_2.m(view, 2131296959) != null) {
                        missingId = 2131296980;
                        if ((AppCompatTextView) T3.a_2.m(view, 2131296980) != null) {
                            missingId = 2131296993;
                            if ((AppCompatTextView) T3.a_2.m(view, 2131296993) != null) {
                                // The root must be a ConstraintLayout. The button listener is set
                                // only after every view was verified.
                                ConstraintLayout root = (ConstraintLayout) view;
                                notificationsBtn.setOnClickListener(new ClickDispatcher(this, 19));
                                J7.k_2.e(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void L(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode and grantResults are ignored. The outcome comes from the notification
        // manager, so any result callback leads to the same check.
        J7.k_2.f(permissions, "permissions");
        var isGranted = NotificationManagerCompat.from(V()).areNotificationsEnabled();

        if (isGranted) {
            ((OnboardingViewModel) viewModel.getValue()).dispatchEvent(new WidgetState(true));
            L2.f_2.G(getFirebaseAnalytics(), "onboarding_notifications_permission");
        }
    }

    @Override
    public final void M() {
        T = true;

        // Same event and analytics key as in L, so whatever consumes the event may receive it from
        // either path.
        var isGranted = NotificationManagerCompat.from(V()).areNotificationsEnabled();

        if (isGranted) {
            ((OnboardingViewModel) viewModel.getValue()).dispatchEvent(new WidgetState(true));
            L2.f_2.G(getFirebaseAnalytics(), "onboarding_notifications_permission");
        }
    }

    @Override
    public final void O() {
        T = true;

        // Request code 1 is passed, but L does not compare it, so the result is handled the same
        // way whatever the code.
        ActivityCompat.requestPermissions(U(), new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
    }
}
