package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import app.alerts3.OnboardingViewModel;

import calendar.StateValueSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * The last onboarding step, the provider choice. Minimal form: it shows the onboarding layout with
 * its continue button, which ends onboarding without a provider (OnBoardingFinished(null));
 * choosing a provider (ProviderAdapter, ProviderClickListener) is not wired in yet.
 */
public final class OnboardingFragmentAlt extends BaseHiltFragmentAlt {
    public final ViewModelLazy viewModel;

    public OnboardingFragmentAlt() {
        // The view model is the activity's, as in the other steps.
        DispatchLambda ownerProducer = new DispatchLambda(this, 30);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(ownerProducer, 31));
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), new StateValueSupplier(ownerLazy, 27), new StoreProviderLambda(5, this, ownerLazy), new StateValueSupplier(ownerLazy, 28));
    }

    /**
     * The host activity (the owner of the shared view model).
     */
    public final FragmentActivity U() {
        return requireActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = getLayoutInflater().inflate(com.gallevio.firehouse.R.layout.fragment_onboarding, null, false);
        View button = view.findViewById(com.gallevio.firehouse.R.id.onboarding_start_button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(com.gallevio.firehouse.R.id.onboarding_start_button)));
        }
        button.setOnClickListener(new OnboardingButtonListener(this, 1));
        return view;
    }
}
