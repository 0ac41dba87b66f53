package app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.email.AlertSmsProfileGroupEntity;
import app.email.OnBoardingFinished;

import app.ui.adapter.ProviderAdapter;

import ui.OnboardingDialog;

import app.alerts3.OnboardingViewModel;

/**
 * One listener type for the three actions of OnboardingFragmentAlt, with kind picking which one.
 */
public final class ProviderClickListener implements View.OnClickListener {
    public final int kind;
    public final OnboardingFragmentAlt fragment;

    public ProviderClickListener(OnboardingFragmentAlt fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    OnboardingFragmentAlt onboardingFragment = this.fragment;
                    J7.k_2.f(onboardingFragment, "this$0");
                    OnboardingViewModel onboardingViewModel = (OnboardingViewModel) onboardingFragment.viewModel.getValue();
                    ProviderAdapter providerAdapter = onboardingFragment.adapter;
                    if (providerAdapter == null) {
                        J7.k_2.m("adapter");
                        throw null;
                    }
                    AlertSmsProfileGroupEntity alertSmsProfileGroupEntity = providerAdapter.selectedItem;
                    // The finish event is dispatched even with no selection, carrying null.
                    onboardingViewModel.dispatchEvent(new OnBoardingFinished(alertSmsProfileGroupEntity));
                    ProviderAdapter providerAdapter2 = onboardingFragment.adapter;
                    if (providerAdapter2 == null) {
                        J7.k_2.m("adapter");
                        throw null;
                    }
                    AlertSmsProfileGroupEntity alertSmsProfileGroupEntity2 = providerAdapter2.selectedItem;
                    // The finish and the chosen provider are logged only when something is
                    // selected.
                    if (alertSmsProfileGroupEntity2 != null) {
                        L2.f_2.G(onboardingFragment.getAnalytics(), "onboarding_finish");
                        FirebaseAnalytics analytics = onboardingFragment.getAnalytics();
                        String groupUniqueName = alertSmsProfileGroupEntity2.getGroupUniqueName();
                        J7.k_2.f(groupUniqueName, "providerUniqueName");
                        // An analytics failure is passed to v5.b_2.a().b and never propagates out
                        // of the click.
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("provider_unique_name", groupUniqueName);
                            analytics.a(bundle, "provider_select");
                        } catch (Exception e) {
                            v5.b_2.a().b(e);
                        }
                    }
                    return;
                }
            case 1:
                {
                    OnboardingFragmentAlt onboardingFragment = this.fragment;
                    J7.k_2.f(onboardingFragment, "this$0");
                    ((OnboardingViewModel) onboardingFragment.viewModel.getValue()).dispatchEvent(new OnBoardingFinished(null));
                    L2.f_2.G(onboardingFragment.getAnalytics(), "onboarding_finish");
                    return;
                }
            // Any kind other than 0 or 1 opens OnboardingDialog, passing hostFragment.p() and the
            // dialog's own O.
            default:
                {
                    Q1.w_2 hostFragment = this.fragment;
                    J7.k_2.f(hostFragment, "this$0");
                    OnboardingDialog dialog = new OnboardingDialog();
                    dialog.i0(hostFragment.p(), dialog.O);
                    return;
                }
        }
    }
}
