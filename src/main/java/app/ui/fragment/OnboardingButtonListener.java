package app.ui.fragment;

import android.view.View;

import app.alerts3.OnboardingViewModel;
import app.analytics.AnalyticsLogger;
import app.email.OnBoardingFinished;
import app.email.ReadyState;

/**
 * The continue buttons of the last onboarding steps: kind 21 leaves the checklist
 * (OnboardingFragment) for the provider choice (ReadyState); kind 1 ends onboarding on the
 * provider choice (OnboardingFragmentAlt) without a provider, as ProviderClickListener case 1.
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
            default: {
                OnboardingFragmentAlt onboardingFragment = (OnboardingFragmentAlt) this.fragment;
                ((OnboardingViewModel) onboardingFragment.viewModel.getValue()).dispatchEvent(new OnBoardingFinished(null));
                AnalyticsLogger.logEvent(onboardingFragment.getFirebaseAnalytics(), "onboarding_finish");
            }
        }
    }
}
