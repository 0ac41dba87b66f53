/*
 * Observer tied to one BaseActivity, where the kind field picks how each LiveData value is
 * handled: 0 shows or hides the loader view, 1 turns an error event into a Crashlytics report and
 * a toast, and any other kind reacts to a login result pair. Each instance handles a single kind,
 * so the value delivered must have the type its branch casts to, or onChanged throws
 * ClassCastException. The login branch stops any playing sound before it either opens
 * UserSessionActivity with the account's email and licence key or shows a failure dialog that
 * cannot be cancelled.
 */
package app.ui.handlers;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.gallevio.firehouse.R;
import com.gallevio.firehouse.model.network.response.BaseResponse;
import com.gallevio.firehouse.model.network.response.LoginResponse;
import com.gallevio.firehouse.services.SoundService;
import com.gallevio.firehouse.ui.activities.UserSessionActivity;
import com.gallevio.firehouse.ui.view.LoaderView;

import app.alert2.SoundServiceLauncher;
import kotlin.Pair;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.email.ErrorMessage;
import app.email.UiEvent;
import kotlin.jvm.internal.Intrinsics;
import app.toast.ToastUtils;

public final class ActivityResultObserver implements Observer {
    /**
     * Selects the branch in onChanged; it is fixed at construction, so one instance only ever
     * handles one kind of value.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ BaseActivity owner;

    public /* synthetic */ ActivityResultObserver(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.owner = baseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity activity = this.owner;
        switch (this.kind) {
            case 0:
                Boolean showLoadingDialog = (Boolean) obj;
                // The loader is looked up on every change; an activity without a main_progress
                // view gets null and the value is ignored.
                LoaderView loaderView = (LoaderView) activity.findViewById(R.id.main_progress);
                if (loaderView != null) {
                    if (showLoadingDialog.booleanValue()) {
                        loaderView.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        loaderView.setVisibility(View.GONE);
                        return;
                    }
                }
                return;
            case 1:
                UiEvent uiEvent = (UiEvent) obj;
                activity.getClass();
                // The payload is taken through consume(); a null result means nothing is recorded
                // or shown.
                ErrorMessage errorMessage = (ErrorMessage) uiEvent.consume();
                if (errorMessage != null) {
                    Throwable th = errorMessage.throwable;
                    // The throwable is recorded whichever message is shown, so one error can be
                    // both reported and toasted.
                    if (th != null) {
                        FirebaseCrashlytics.getInstance().recordException(th);
                    }
                    // Message priority is a literal string first, then a string resource id, then
                    // the generic connection-failure text when neither is set.
                    String str = errorMessage.stringMessage;
                    if (str != null) {
                        ToastUtils.makeToast(activity, str, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Integer num = errorMessage.resourceId;
                    if (num != null) {
                        ToastUtils.makeToast(activity, activity.getString(num.intValue()), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Typeface typeface = ToastUtils.typeface;
                    ToastUtils.makeToast(activity, activity.getString(R.string.err_failed_to_connect_to_server), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                Pair resource = (Pair) obj;
                activity.getClass();
                // The BaseResponse in the pair's second slot decides the outcome: result 2 leads
                // to the session screen, 5 or 6 to the failure dialog, and every other code is
                // ignored.
                int responseResult = ((BaseResponse) resource.getSecond()).getResponseResult();
                if (responseResult != 2) {
                    if (responseResult != 5 && responseResult != 6) {
                        return;
                    }
                    SoundServiceLauncher launcher = SoundService.launcher;
                    // Any playing sound stops before the failure dialog appears.
                    SoundServiceLauncher.stopSound(activity);
                    String responseDescription = ((BaseResponse) resource.getSecond()).getResponseDescription();
                    // An empty server description falls back to the invalid-credentials text.
                    if (responseDescription.isEmpty()) {
                        responseDescription = activity.getString(R.string.err_login_failed_invalid_credentials);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.err_login_failed);
                    builder.setMessage(responseDescription);
                    // Confirming runs DialogButtonListener kind 0, which finishes this activity
                    // and opens LoginActivity; with setCancelable(false) that button is the only
                    // way to leave the dialog.
                    builder.setPositiveButton(R.string.alert_okay_button, new DialogButtonListener(activity, 0));
                    builder.setCancelable(false);
                    builder.show();
                    return;
                }
                SoundServiceLauncher launcher2 = SoundService.launcher;
                SoundServiceLauncher.stopSound(activity);
                // Only on this path is the pair's first slot read, as a LoginResponse.
                LoginResponse loginResponse = (LoginResponse) resource.getFirst();
                String email = loginResponse.getEmail();
                String licenceKey = loginResponse.getLicenceKey();
                // Kotlin's null checks throw if the response has no email or licence key, before
                // any intent is started.
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(licenceKey, "licenceKey");
                Intent intent = new Intent(activity, UserSessionActivity.class);
                // These extra keys are the ones UserSessionConfirmListener and
                // UserSessionResultHandler read back from the launch intent.
                intent.putExtra("email", email);
                intent.putExtra("licenceKey", licenceKey);
                activity.startActivity(intent);
                return;
        }
    }
}
