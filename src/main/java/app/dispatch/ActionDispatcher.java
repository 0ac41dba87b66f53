package app.dispatch;

import android.content.Intent;
import android.widget.Toast;

import com.gallevio.firehouse.model.network.response.BaseResponse;
import com.gallevio.firehouse.model.network.response.LoginResponse;
import com.gallevio.firehouse.ui.activities.ForgottenLicenceKeyActivity;
import com.gallevio.firehouse.ui.activities.LoginActivity;
import com.gallevio.firehouse.ui.activities.MainActivity;
import com.gallevio.firehouse.ui.activities.OnBoardingActivity;
import com.gallevio.firehouse.ui.activities.SplashActivity;
import com.gallevio.firehouse.ui.fragments.HomeFragment;

import app.alerts3.AlertLaunchJob;
import app.alerts3.ProfileViewModel;
import app.alerts3.SessionViewModel;
import app.alerts3.SimCardInfo;
import app.alerts3.StateViewModel;
import app.email.CanDrawOverlayState;
import app.email.DoNotDisturbState;
import app.email.ErrorMessage;
import app.email.IdleState;
import app.email.NotificationPermissionState;
import app.email.OnBoardingFinished;
import app.email.PermissionsReadyState;
import app.email.ReadyState;
import app.email.RequiredPermissionsState;
import app.email.SystemSettingsState;
import app.email.UiEvent;
import app.email.WidgetState;
import app.ui.fragment.OnboardingDndFragment;
import app.ui.fragment.OnboardingFragment;
import app.ui.fragment.OnboardingFragmentAlt;
import app.ui.fragment.OnboardingNotificationsFragment;
import app.ui.fragment.OnboardingOverlayFragment;
import app.ui.fragment.OnboardingSmsFragment;
import app.ui.PhoneNumberSheetFragment;
import app.ui.SuggestionsContent;
import app.presentation.MainViewState;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument callback of the app (LiveData observer through ObserverAdapter, or a request's
 * error handler), told apart by index; owner is the screen or view model it acts on.
 */
public final class ActionDispatcher extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Object owner;
    public final int index;

    public ActionDispatcher(Object owner, int index) {
        super(1);
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (this.index) {
            case 7: {
                // Licence key recovery answered: the server's text is shown; on success the
                // screen closes and the login screen is back.
                ForgottenLicenceKeyActivity activity = (ForgottenLicenceKeyActivity) this.owner;
                BaseResponse response = (BaseResponse) value;
                String description = response.getResponseDescription();
                if (description != null && description.length() != 0) {
                    Toast.makeText(activity, description, Toast.LENGTH_LONG).show();
                }
                if (response.getResponseResult() == 0) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // Login answered. A stored login (result 0) starts the app again from the splash
                // screen, which leads on to onboarding or the main screen; results 2, 5 and 6 go
                // to the screen's login result, where 2 opens the device sessions and 5 and 6
                // show the failure.
                LoginActivity activity = (LoginActivity) this.owner;
                LoginResponse response = (LoginResponse) value;
                if (response.getResponseResult() == 0) {
                    activity.startActivity(new Intent(activity, SplashActivity.class));
                    activity.finish();
                } else {
                    ProfileViewModel viewModel = (ProfileViewModel) activity.viewModelLazy.getValue();
                    int result = response.getResponseResult();
                    if (result == 2 || result == 5 || result == 6) {
                        viewModel.getLoginResult().setValue(new Pair(response, response));
                    } else {
                        // Any other refusal shows the server's text.
                        viewModel.getEvents().setValue(new UiEvent(new ErrorMessage(null, response.getResponseDescription(), null, 5)));
                    }
                }
                return Unit.INSTANCE;
            }
            case 10:
                // Main screen: the item list is only kept by the view model; the activity shows
                // nothing of it.
                return Unit.INSTANCE;
            case 12: {
                // A SIM picked on the SIM list (SimCardsListActivity): its subscription is stored
                // and the list loads again.
                StateViewModel viewModel = (StateViewModel) this.owner;
                AlertLaunchJob job = new AlertLaunchJob(viewModel, ((SimCardInfo) value).subscriptionId);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> job.invoke(continuation));
                return Unit.INSTANCE;
            }
            case 19: {
                // The place-suggestion sheet (PhoneNumberSheetFragment): its Compose content
                // (SuggestionsContent) shows the alert screen's state.
                PhoneNumberSheetFragment fragment = (PhoneNumberSheetFragment) this.owner;
                if (value instanceof MainViewState) {
                    MainViewState state = (MainViewState) value;
                    Function2<Composer, Integer, Unit> content = (composer, changed) -> {
                        SuggestionsContent.INSTANCE.Themed(state, fragment, composer, 0);
                        return Unit.INSTANCE;
                    };
                    fragment.binding.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1043257391, true, content));
                }
                return Unit.INSTANCE;
            }
            case 11: {
                // Onboarding: each state names the step to show next.
                OnBoardingActivity activity = (OnBoardingActivity) this.owner;
                if (value instanceof OnBoardingFinished) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                } else if (value instanceof RequiredPermissionsState) {
                    OnBoardingActivity.addFragment(activity, new OnboardingSmsFragment());
                } else if (value instanceof NotificationPermissionState) {
                    OnBoardingActivity.addFragment(activity, new OnboardingNotificationsFragment());
                } else if (value instanceof WidgetState) {
                    if (((WidgetState) value).widgetAdded) {
                        OnBoardingActivity.addFragment(activity, new OnboardingOverlayFragment());
                    } else {
                        OnBoardingActivity.addFragment(activity, new OnboardingFragmentAlt());
                    }
                } else if (value instanceof CanDrawOverlayState) {
                    OnBoardingActivity.addFragment(activity, new OnboardingOverlayFragment());
                } else if (value instanceof DoNotDisturbState) {
                    OnBoardingActivity.addFragment(activity, new OnboardingDndFragment());
                } else if (value instanceof SystemSettingsState || value instanceof IdleState
                        || value instanceof PermissionsReadyState) {
                    OnBoardingActivity.addFragment(activity, new OnboardingFragment());
                } else if (value instanceof ReadyState) {
                    OnBoardingActivity.addFragment(activity, new OnboardingFragmentAlt());
                }
                return Unit.INSTANCE;
            }
            case 22: {
                // The login refresh failed: the error is shown and the stored login is used.
                SessionViewModel viewModel = (SessionViewModel) this.owner;
                // An ApiNetworkError, or the error body of a refused call (then only the
                // general connection message is shown).
                Throwable error = value instanceof Throwable ? (Throwable) value : null;
                viewModel.getEvents().setValue(new UiEvent(new ErrorMessage(null, null, error, 3)));
                viewModel.performLogin();
                return Unit.INSTANCE;
            }
            case 24:
            case 25: {
                // Login (24) and registration (25) requests failed: the error is shown and the
                // loader hidden.
                SessionViewModel viewModel = (SessionViewModel) this.owner;
                // An ApiNetworkError, or the error body of a refused call (then only the
                // general connection message is shown).
                Throwable error = value instanceof Throwable ? (Throwable) value : null;
                viewModel.getEvents().setValue(new UiEvent(new ErrorMessage(null, null, error, 3)));
                viewModel.hideLoading();
                return Unit.INSTANCE;
            }
            case 8:
            case 17: {
                // A profile list was loaded (8: a bundled group's profiles, 17: the user's own);
                // owner is the list's adapter, which then shows exactly these profiles.
                android.widget.ArrayAdapter adapter = (android.widget.ArrayAdapter) this.owner;
                adapter.clear();
                if (value != null) {
                    adapter.addAll((List) value);
                }
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 15: {
                // The alert history was loaded (HomeFragment): the list shows exactly these rows.
                ((HomeFragment) this.owner).updateView((List) value);
                return Unit.INSTANCE;
            }
            case 20: {
                // The settings snackbar's enable action: the system screen that grants Do Not
                // Disturb access.
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.owner;
                fragment.startActivity(new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS"));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("ActionDispatcher index " + this.index);
        }
    }
}
