/*
 * Do-not-disturb onboarding screen built on the shared OnboardingViewModel. The view model is
 * looked up lazily through an owner produced by DispatchLambda. onCreateView inflates the layout,
 * verifies each required child view and wires the two buttons to OnboardingDndButtonListener.
 * onResume re-tests do-not-disturb access; once granted it sends IdleState to the view model and
 * logs an analytics event.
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

import app.email.IdleState;

import app.ui.navigation.DispatchLambda;

import calendar.StateValueSupplier;





import app.alerts3.OnboardingViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

public final class OnboardingDndFragment extends DndOnboardingFragmentBase {
    /**
     * Nothing is looked up until getValue() is first called, here from onResume.
     */
    public final ViewModelLazy viewModel;

    public OnboardingDndFragment() {
        var ownerProducer = new DispatchLambda(this, 22);
        // The owner Lazy is computed without synchronization (LazyThreadSafetyMode.NONE) and is
        // read from lifecycle callbacks on this fragment.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(ownerProducer, 23));
        // ViewModelLazy's arguments are, in order, the class, a store supplier, a factory supplier
        // and an extras supplier; all three suppliers read the same owner Lazy, so they agree on
        // which owner holds the view model.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), new StateValueSupplier(owner, 19), new SwitchLambda(27, this, owner), new StateValueSupplier(owner, 20));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflate the layout and make sure every required child view is present
        View view = getLayoutInflater().inflate(2131492935, null, false);
        // missingId is set to each id just before that id is looked up, so when a lookup returns
        // null it already names the view that failed; if the third lookup fails, the exception
        // reports the third id's resource name.
        int missingId = 2131296388;
        View dndContinueBtn = (MaterialButton) ViewBindings.findChildViewById(view, 2131296388);
        if (dndContinueBtn != null) {
            missingId = 2131296399;
            View dndTodoBtn = (MaterialButton) ViewBindings.findChildViewById(view, 2131296399);
            if (dndTodoBtn != null) {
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
                                    // The two buttons share one listener class and differ only by
                                    // the int passed, 0 for the continue button and 1 for the
                                    // other.
                                    dndContinueBtn.setOnClickListener(new OnboardingDndButtonListener(this, 0));
                                    dndTodoBtn.setOnClickListener(new OnboardingDndButtonListener(this, 1));
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; getResourceName turns missingId into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Tested on every resume, so a grant made while the fragment was paused is seen on return;
        // each resume with access granted dispatches and logs again, and nothing happens while it
        // is denied.
        if (PermissionChecks.isDoNotDisturbAccessGranted(requireContext())) {
            ((OnboardingViewModel) viewModel.getValue()).dispatchEvent(IdleState.INSTANCE);
            AnalyticsLogger.logEvent(getFirebaseAnalytics(), "onboarding_do_not_disturb");
        }
    }

}
