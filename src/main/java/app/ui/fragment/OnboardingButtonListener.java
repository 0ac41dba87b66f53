package app.ui.fragment;

import android.view.View;

import app.alerts3.OnboardingViewModel;
import app.email.ReadyState;

/**
 * The continue button of the onboarding checklist: kind 21 leaves the checklist
 * (OnboardingFragment) for the provider choice (ReadyState). The provider choice's own buttons are
 * ProviderClickListener's.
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
        }
    }
}
