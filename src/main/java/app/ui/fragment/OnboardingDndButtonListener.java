package app.ui.fragment;

import android.content.Intent;
import android.view.View;

import app.alerts3.OnboardingViewModel;
import app.email.IdleState;

/**
 * The two buttons of the Do Not Disturb step: kind 0 continues without the access (the next step),
 * kind 1 opens the system screen that grants it (onResume then checks it again).
 */
public final class OnboardingDndButtonListener implements View.OnClickListener {
    public final OnboardingDndFragment fragment;
    public final int kind;

    public OnboardingDndButtonListener(OnboardingDndFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((OnboardingViewModel) this.fragment.viewModel.getValue()).dispatchEvent(IdleState.INSTANCE);
                return;
            default:
                this.fragment.startActivity(new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
        }
    }
}
