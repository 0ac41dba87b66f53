/*
 * Overlay-permission onboarding screen using the shared OnboardingViewModel, found through a
 * lazily built owner. onCreateView inflates the layout, checks each required child view and wires
 * the one button to ClickDispatcher. onResume tests PermissionChecks.canDrawOverlays; when it
 * passes, it sends DoNotDisturbState(true, false) to the view model and logs an analytics event.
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

import permissions.PermissionChecks;

import app.email.DoNotDisturbState;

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

public final class OnboardingOverlayFragment extends OverlayOnboardingFragmentBase {
    /**
     * Not resolved until onResume finds the overlay permission granted and calls getValue().
     */
    public final ViewModelLazy viewModel;

    public OnboardingOverlayFragment() {
        var ownerProducer = new DispatchLambda(this, 24);
        // LazyThreadSafetyMode.NONE means the owner is computed without synchronization; it is
        // read from this fragment's lifecycle callbacks.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(ownerProducer, 25));
        // Arguments in ViewModelLazy's order: class, store supplier, factory supplier, extras
        // supplier; the three suppliers share the owner Lazy so they resolve against one owner.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), new StateValueSupplier(owner, 21), new SwitchLambda(28, this, owner), new StateValueSupplier(owner, 22));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflate the layout and make sure every required child view is present
        View view = getLayoutInflater().inflate(2131492936, null, false);
        // missingId always holds the id of the lookup in progress, so when a lookup returns null
        // the exception names that view; if the button itself is absent, the first id is reported.
        int missingId = 2131296388;
        View overlayBtn = (MaterialButton) ViewBindings.findChildViewById(view, 2131296388);
        if (overlayBtn != null) {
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
                                overlayBtn.setOnClickListener(new ClickDispatcher(this, 18));
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; getResourceName gives the readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Tested each time the screen resumes, so a permission granted while paused is picked up
        // on return; every qualifying resume dispatches and logs again, and without the permission
        // nothing happens.
        if (PermissionChecks.canDrawOverlays(requireContext())) {
            ((OnboardingViewModel) viewModel.getValue()).dispatchEvent(new DoNotDisturbState(true, false));
            AnalyticsLogger.logEvent(getFirebaseAnalytics(), "onboarding_draw_overlay");
        }
    }
}
