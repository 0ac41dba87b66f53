/*
 * SMS and phone onboarding screen. onCreateView validates its layout and wires its one button to
 * ClickDispatcher. The shared OnboardingViewModel receives NotificationPermissionState(true) once
 * PermissionChecks.isSmsPhonePermissionGranted reports true. Unlike the other onboarding screens,
 * its view-model factory supplier is StoreProviderLambda, whose kind 0 case casts its source back
 * to this class.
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

import permissions.PermissionChecks;

import app.email.NotificationPermissionState;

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

import com.google.android.material.button.MaterialButton;

/**
 * Onboarding step for SMS and phone permissions. It reacts to the permission result and to onResume
 * with the same check.
 */
public final class OnboardingSmsFragment extends SmsOnboardingFragmentBase {
    /**
     * Resolved lazily on first getValue(), which happens only when the permission check passes.
     */
    public final ViewModelLazy viewModel;

    public OnboardingSmsFragment() {
        var ownerProducer = new DispatchLambda(this, 28);
        // The owner Lazy is built without synchronization (LazyThreadSafetyMode.NONE) and read
        // from lifecycle callbacks on this fragment.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(ownerProducer, 29));
        // StoreProviderLambda kind 0 supplies the factory. It prefers the owner's default factory
        // and falls back to this fragment's getDefaultViewModelProviderFactory().
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), new StateValueSupplier(owner, 25), new StoreProviderLambda(0, this, owner), new StateValueSupplier(owner, 26));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflate the layout and make sure every required child view is present
        View view = getLayoutInflater().inflate(2131492938, null, false);
        // missingId is advanced before each lookup, so a failed lookup leaves it naming the view
        // that was absent; this layout has one more image view to check than the other onboarding
        // screens.
        int missingId = 2131296388;
        View smsCallButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296388);
        if (smsCallButton != null) {
            missingId = 2131296615;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296615) != null) {
                missingId = 2131296619;
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296619) != null) {
                    missingId = 2131296645;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296645) != null) {
                        missingId = 2131296959;
                        if ((Guideline) ViewBindings.findChildViewById(view, 2131296959) != null) {
                            missingId = 2131296980;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131296980) != null) {
                                missingId = 2131296993;
                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131296993) != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    // The int passed to ClickDispatcher picks which click handling
                                    // this button gets, as with the other onboarding screens'
                                    // buttons.
                                    smsCallButton.setOnClickListener(new ClickDispatcher(this, 20));
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup ends here, with the missing id turned into its resource name for the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // requestCode and grantResults are not read; the outcome depends on the current permission
        // state, so a result for any request code leads to the same check.
        var isPermissionsGranted = PermissionChecks.isSmsPhonePermissionGranted(requireContext());

        // If the permissions are not granted nothing is dispatched or logged.
        if (isPermissionsGranted) {
            ((OnboardingViewModel) viewModel.getValue()).dispatchEvent(new NotificationPermissionState(true));
            AnalyticsLogger.logEvent(getFirebaseAnalytics(), "onboarding_sms_phone_permission");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Repeats the check in onRequestPermissionsResult with the same event and analytics key, so
        // the event may arrive from either path.
        var isPermissionsGranted = PermissionChecks.isSmsPhonePermissionGranted(requireContext());

        // Every resume with the permissions granted dispatches and logs again.
        if (isPermissionsGranted) {
            ((OnboardingViewModel) viewModel.getValue()).dispatchEvent(new NotificationPermissionState(true));
            AnalyticsLogger.logEvent(getFirebaseAnalytics(), "onboarding_sms_phone_permission");
        }
    }
}
