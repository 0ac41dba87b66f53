/*
 * A Function0 whose result depends on kind. The fragment kinds return the host activity, kind 6
 * starts a load job on an AlertViewModel, and unknown kinds throw.
 */
package app.ui.fragment;

import app.alerts3.AlertViewModel;
import app.alerts3.LiveDataLoadJob;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class IndexedProviderLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public IndexedProviderLambda(Object target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((OnboardingFragment) this.target).requireActivity();
            case 1:
                // Reads the inner lambda's target field instead of invoking it, so that inner
                // lambda must hold an OnboardingFragment.
                return ((OnboardingFragment) ((IndexedProviderLambda) this.target).target).requireActivity();
            case 2:
                return ((OnboardingFragmentAlt) this.target).requireActivity();
            case 3:
                return ((OnboardingFragmentAlt) ((IndexedProviderLambda) this.target).target).requireActivity();
            case 6:
                AlertViewModel alertViewModel = (AlertViewModel) this.target;
                alertViewModel.alert = alertViewModel.alert;
                // Runs in the view model's scope and returns Unit without waiting for the job.
                BuildersKt.launch(ViewModelKt.getViewModelScope(alertViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LiveDataLoadJob(alertViewModel, null));
                return Unit.INSTANCE;
            default:
                // Kinds 4 and 5 land here too, and the error carries the kind value.
                throw new AssertionError(this.kind);
        }
    }
}
