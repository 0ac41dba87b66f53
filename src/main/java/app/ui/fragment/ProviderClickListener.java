/*
 * Handles clicks on OnboardingFragmentAlt and chooses the action by kind. Kind 0 finishes
 * onboarding with the provider selected in the fragment's ProviderAdapter and logs analytics for
 * it. Kind 1 finishes with no provider. Kind 0 also needs the adapter to exist, or it throws.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;

import app.email.AlertSmsProfileGroupEntity;
import app.email.OnBoardingFinished;

import app.ui.adapter.ProviderAdapter;

import ui.OnboardingDialog;

import app.alerts3.OnboardingViewModel;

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
                    // Throws NullPointerException naming this$0 if the listener was built with a
                    // null fragment.
                    Intrinsics.checkNotNullParameter(onboardingFragment, "this$0");
                    // Resolving the lazy here creates the view model on first use if the fragment
                    // has not already done so.
                    OnboardingViewModel onboardingViewModel = (OnboardingViewModel) onboardingFragment.viewModel.getValue();
                    ProviderAdapter providerAdapter = onboardingFragment.adapter;
                    if (providerAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // May be null when nothing is selected; the finish event is dispatched
                    // regardless.
                    AlertSmsProfileGroupEntity alertSmsProfileGroupEntity = providerAdapter.selectedItem;
                    onboardingViewModel.dispatchEvent(new OnBoardingFinished(alertSmsProfileGroupEntity));
                    ProviderAdapter providerAdapter2 = onboardingFragment.adapter;
                    if (providerAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Read again after the dispatch, so the analytics below use the selection as
                    // it is at that point.
                    AlertSmsProfileGroupEntity alertSmsProfileGroupEntity2 = providerAdapter2.selectedItem;
                    // Example: with no selection, kind 0 dispatches OnBoardingFinished(null) like
                    // kind 1, but logs neither onboarding_finish nor provider_select.
                    if (alertSmsProfileGroupEntity2 != null) {
                        AnalyticsLogger.logEvent(onboardingFragment.getFirebaseAnalytics(), "onboarding_finish");
                        FirebaseAnalytics analytics = onboardingFragment.getFirebaseAnalytics();
                        String groupUniqueName = alertSmsProfileGroupEntity2.getGroupUniqueName();
                        // This check runs before the try, so a null name is not handled by the
                        // catch below.
                        Intrinsics.checkNotNullParameter(groupUniqueName, "providerUniqueName");
                        // An analytics failure goes to the crash reporter and never propagates out
                        // of the click.
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("provider_unique_name", groupUniqueName);
                            // Logged as provider_select, with the name under provider_unique_name.
                            analytics.logEvent("provider_select", bundle);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                    return;
                }
            case 1:
                {
                    OnboardingFragmentAlt onboardingFragment = this.fragment;
                    Intrinsics.checkNotNullParameter(onboardingFragment, "this$0");
                    ((OnboardingViewModel) onboardingFragment.viewModel.getValue()).dispatchEvent(new OnBoardingFinished(null));
                    // Kind 1 logs onboarding_finish on every click, with no provider event.
                    AnalyticsLogger.logEvent(onboardingFragment.getFirebaseAnalytics(), "onboarding_finish");
                    return;
                }
            // Any kind other than 0 or 1 opens OnboardingDialog on the host's fragment manager,
            // under the dialog's own tag.
            default:
                {
                    Fragment hostFragment = this.fragment;
                    Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                    // A new dialog is created on each click.
                    OnboardingDialog dialog = new OnboardingDialog();
                    dialog.show(hostFragment.getParentFragmentManager(), dialog.getTag());
                    return;
                }
        }
    }
}
