/*
 * Handles three clicks on the login screen, picked by index. Index 0 validates the entered email
 * and password and, when both pass, starts a sign-in request on the ProfileViewModel. Index 1
 * opens RegisterActivity, and any other value opens ForgottenLicenceKeyActivity. Each instance
 * holds its activity and index for life, and every branch first checks the activity for null.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.gallevio.firehouse.R;
import com.gallevio.firehouse.ui.activities.ForgottenLicenceKeyActivity;
import com.gallevio.firehouse.ui.activities.LoginActivity;
import com.gallevio.firehouse.ui.activities.RegisterActivity;

import androidx.lifecycle.ViewModelKt;

import app.alerts3.ProfileViewModel;
import app.alerts3.RequestWithTwoArgsJob;
import app.binding.LoginBinding;
import app.instant.StringUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoginClickListener implements View.OnClickListener {

    public final int index;

    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity activity = this.activity;

        switch (index) {
            case 0:
                boolean z = false;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                LoginBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both field errors are cleared before validation, so a field that is now valid
                // loses its old message.
                binding.emailLayout.setError(null);
                String enteredEmail = activity.getEmail();
                LoginBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.passwordLayout.setError(null);
                String enteredPassword = activity.getPassword();
                // The email must pass StringUtils.isValidEmail, and the password only needs at
                // least one character.
                boolean z2 = StringUtils.isValidEmail(enteredEmail);
                if (enteredPassword.length() > 0) {
                    z = true;
                }
                // Each failing field gets its own error, so both can show at once. For a valid
                // email with an empty password, only the password layout shows an error and no
                // request is sent.
                if (!z2) {
                    LoginBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.emailLayout.setError(activity.getString(R.string.login_email_error));
                }
                if (!z) {
                    LoginBinding loginBinding = activity.binding;
                    if (loginBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    loginBinding.passwordLayout.setError(activity.getString(R.string.login_password_error));
                }
                // Runs only when both checks pass. The fields are read again, the view model is
                // reset, and RequestWithTwoArgsJob is launched in viewModelScope with default
                // start, so it is scheduled right away and cancelled when the view model is
                // cleared.
                if (z2 && z) {
                    String email = activity.getEmail();
                    String password = activity.getPassword();
                    ProfileViewModel viewModel = (ProfileViewModel) activity.viewModelLazy.getValue();
                    viewModel.reset();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestWithTwoArgsJob(viewModel, email, password, null));
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, RegisterActivity.class));
                return;
            // Any index other than 0 or 1 lands here.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, ForgottenLicenceKeyActivity.class));
                return;
        }
    }
}
