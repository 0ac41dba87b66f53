/*
 * Notifications onboarding screen. onStart asks for the POST_NOTIFICATIONS runtime permission, and
 * onCreateView builds and validates the layout with a single button wired to ClickDispatcher. The
 * permission result and each resume both check NotificationManagerCompat.areNotificationsEnabled()
 * before sending WidgetState(true) to the shared OnboardingViewModel and logging. The view model
 * is reached through a lazily built owner, as in the other onboarding screens.
 */
package app.ui.fragment;

import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelLazy;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import app.analytics.AnalyticsLogger;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import ui.layout.SwitchLambda;

import app.email.WidgetState;

import app.ui.navigation.DispatchLambda;

import calendar.StateValueSupplier;

import app.listeners.ClickDispatcher;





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
 * Onboarding step for posting notifications. It reacts both to a permission result and to onResume, and
 * both paths use the same check.
 */
public final class OnboardingNotificationsFragment extends NotificationsOnboardingFragmentBase {
    /**
     * Resolved on first getValue(), which happens only once notifications are found enabled.
     */
    public final ViewModelLazy viewModel;

    public OnboardingNotificationsFragment() {
        var ownerProducer = new DispatchLambda(this, 26);
        // The owner Lazy uses LazyThreadSafetyMode.NONE, so it is computed without synchronization
        // and read from this fragment's callbacks.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(ownerProducer, 27));
        // Positional ViewModelLazy arguments: class, store supplier, factory supplier, extras
        // supplier, all three suppliers drawing on the same owner Lazy.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), new StateValueSupplier(owner, 23), new SwitchLambda(29, this, owner), new StateValueSupplier(owner, 24));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflate the layout and make sure every required child view is present
        View view = getLayoutInflater().inflate(2131492937, null, false);
        // Each lookup is preceded by setting missingId to the id about to be checked, so the
        // exception below names exactly the first view found missing.
        int missingId = 2131296388;
        View notificationsBtn = (MaterialButton) ViewBindings.findChildViewById(view, 2131296388);
        if (notificationsBtn != null) {
            missingId = 2131296614;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296614) != null) {
                missingId = 2131296645;
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296645) != null) {
                    missingId = 2131296959;
                    if ((Guideline) ViewBindings.findChildViewById(view, 2131296959) != null) {
                        missingId = 2131296980;
                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131296980) != null) {
                            missingId = 2131296993;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131296993) != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                notificationsBtn.setOnClickListener(new ClickDispatcher(this, 19));
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup lands here; the id becomes its resource name in the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // The decision reads the current notification state rather than grantResults, so an empty
        // grantResults array, as from a cancelled request, is treated the same as any other
        // result.
        var isGranted = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled();

        // When notifications are off nothing is dispatched or logged.
        if (isGranted) {
            ((OnboardingViewModel) viewModel.getValue()).dispatchEvent(new WidgetState(true));
            AnalyticsLogger.logEvent(getFirebaseAnalytics(), "onboarding_notifications_permission");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Same event and analytics key as in onRequestPermissionsResult, so whatever consumes the event may receive it from
        // either path.
        var isGranted = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled();

        if (isGranted) {
            ((OnboardingViewModel) viewModel.getValue()).dispatchEvent(new WidgetState(true));
            AnalyticsLogger.logEvent(getFirebaseAnalytics(), "onboarding_notifications_permission");
        }
    }

    @Override
    public final void onStart() {
        // onStart runs each time the fragment starts, so the permission request is issued again on
        // every start, not only the first.
        super.onStart();

        // Request code 1 is passed, but onRequestPermissionsResult does not compare it, so the result is handled the same
        // way whatever the code.
        requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
    }
}
