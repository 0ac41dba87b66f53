package app.ui.fragment;

import ui.layout.SwitchLambda;

import permissions.PermissionChecks;

import app.email.DoNotDisturbState;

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

import com.google.android.material.button.MaterialButton;

/**
 * Onboarding step for the draw-over-other-apps permission. It has the same layout checks as the
 * other steps but only one button.
 */
public final class OnboardingOverlayFragment extends OverlayOnboardingFragmentBase {
    public final p_2 viewModel;

    public OnboardingOverlayFragment() {
        var ownerProducer = new DispatchLambda(this, 24);
        f_2 owner = L2.f_2.D(g.NONE, new DispatchLambda(ownerProducer, 25));
        // The suppliers and the factory lambda share one owner instance.
        this.viewModel = new p_2(x_2.a(OnboardingViewModel.class), new StateValueSupplier(owner, 21), new SwitchLambda(28, this, owner), new StateValueSupplier(owner, 22));
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container) {
        J7.k_2.f(inflater, "inflater");
        // Inflate the layout and make sure every required child view is present
        View view = n().inflate(2131492936, null, false);
        // Set before each lookup so the thrown message names the first missing view.
        int missingId = 2131296388;
        View overlayBtn = (MaterialButton) T3.a_2.m(view, 2131296388);
        if (overlayBtn != null) {
            missingId = 2131296619;
            if ((AppCompatImageView) T3.a_2.m(view, 2131296619) != null) {
                missingId = 2131296645;
                if ((AppCompatImageView) T3.a_2.m(view, 2131296645) != null) {
                    missingId = 2131296959;
                    if ((Guideline) T3.a_2.m(view, 2131296959) != null) {
                        missingId = 2131296980;
                        if ((AppCompatTextView) T3.a_2.m(view, 2131296980) != null) {
                            missingId = 2131296993;
                            if ((AppCompatTextView) T3.a_2.m(view, 2131296993) != null) {
                                // The cast fails unless the layout root is a ConstraintLayout. The
                                // click listener is wired only once all views exist.
                                ConstraintLayout root = (ConstraintLayout) view;
                                overlayBtn.setOnClickListener(new ClickDispatcher(this, 18));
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
    public final void M() {
        T = true;

        // The permission is read fresh on each call. Without it, no event is dispatched and no
        // analytics key is logged.
        if (PermissionChecks.canDrawOverlays(V())) {
            ((OnboardingViewModel) viewModel.getValue()).dispatchEvent(new DoNotDisturbState(true, false));
            L2.f_2.G(getFirebaseAnalytics(), "onboarding_draw_overlay");
        }
    }
}
