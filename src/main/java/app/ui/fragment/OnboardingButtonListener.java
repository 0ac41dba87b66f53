package app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.alerts3.OnboardingViewModel;
import app.analytics.AnalyticsLogger;
import app.email.AlertSmsProfileGroupEntity;
import app.email.OnBoardingFinished;
import app.email.ReadyState;

/**
 * The continue buttons of the last onboarding steps: kind 21 leaves the checklist
 * (OnboardingFragment) for the provider choice (ReadyState); kind 0 ends onboarding on the
 * provider choice (OnboardingFragmentAlt) with the selected provider, as ProviderClickListener
 * case 0; kind 1 without a provider, as ProviderClickListener case 1.
 */
public final class OnboardingButtonListener implements View.OnClickListener {
    public final Object fragment;
    public final int kind;

    public OnboardingButtonListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 21:
                ((OnboardingViewModel) ((OnboardingFragment) this.fragment).viewModel.getValue()).dispatchEvent(ReadyState.INSTANCE);
                return;
            case 0: {
                OnboardingFragmentAlt onboardingFragment = (OnboardingFragmentAlt) this.fragment;
                // The finish event is dispatched even with no selection, carrying null.
                AlertSmsProfileGroupEntity selected = onboardingFragment.adapter.selectedItem;
                ((OnboardingViewModel) onboardingFragment.viewModel.getValue()).dispatchEvent(new OnBoardingFinished(selected));
                // The finish and the chosen provider are logged only when something is selected.
                if (selected != null) {
                    AnalyticsLogger.logEvent(onboardingFragment.getFirebaseAnalytics(), "onboarding_finish");
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("provider_unique_name", selected.getGroupUniqueName());
                        onboardingFragment.getFirebaseAnalytics().logEvent("provider_select", bundle);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                return;
            }
            default: {
                OnboardingFragmentAlt onboardingFragment = (OnboardingFragmentAlt) this.fragment;
                ((OnboardingViewModel) onboardingFragment.viewModel.getValue()).dispatchEvent(new OnBoardingFinished(null));
                AnalyticsLogger.logEvent(onboardingFragment.getFirebaseAnalytics(), "onboarding_finish");
            }
        }
    }
}
