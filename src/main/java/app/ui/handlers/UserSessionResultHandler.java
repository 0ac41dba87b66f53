/*
 * One-argument callbacks for UserSessionActivity, where kind picks the input type. Kind 0 takes a
 * response holding the user's sessions and shows them in the adapter. Kind 1 takes a BaseResponse,
 * shows its description and launches RequestWithArgsJob with the email and licence key from the
 * launch intent. Any other kind takes the tapped UserSession and opens a confirmation dialog whose
 * positive button passes it to UserSessionConfirmListener. Every call returns Unit.
 */
package app.ui.handlers;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import android.os.BaseBundle;


import com.gallevio.firehouse.R;
import com.gallevio.firehouse.model.network.response.BaseResponse;
import com.gallevio.firehouse.model.network.response.ExtendedUserResponse;
import com.gallevio.firehouse.model.network.response.UserSession;
import com.gallevio.firehouse.ui.activities.UserSessionActivity;

import java.util.Collection;

import app.alerts3.RequestWithArgsJob;
import app.alerts3.MainViewModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function1;
import app.ui.adapter.SessionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserSessionResultHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final /* synthetic */ int kind;
    public final /* synthetic */ UserSessionActivity activity;

    public /* synthetic */ UserSessionResultHandler(UserSessionActivity userSessionActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = userSessionActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String string;
        Unit unit = Unit.INSTANCE;
        UserSessionActivity userSessionActivity = this.activity;
        switch (this.kind) {
            case 0:
                ExtendedUserResponse extendedUserResponse = (ExtendedUserResponse) obj;
                // A null response is ignored.
                if (extendedUserResponse != null) {
                    // An empty session list finishes the activity; the adapter still receives the
                    // empty list afterwards.
                    if (extendedUserResponse.getUserSessions().isEmpty()) {
                        userSessionActivity.finish();
                    }
                    SessionAdapter adapter = userSessionActivity.adapter;
                    // adapter must be initialised before any result arrives; otherwise the
                    // uninitialized-property error is thrown.
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // toList copies the sessions, so the adapter gets its own list rather than the
                    // response's collection.
                    adapter.submitList(CollectionsKt.toList((Collection) extendedUserResponse.getUserSessions()));
                }
                return unit;
            case 1:
                BaseResponse baseResponse = (BaseResponse) obj;
                userSessionActivity.showMessage(baseResponse.getResponseDescription());
                BaseBundle extras = userSessionActivity.getIntent().getExtras();
                String str = "";
                // The same empty-string fallback as in UserSessionConfirmListener applies to a
                // missing bundle or key.
                if (extras == null || (string = extras.getString("email")) == null) {
                    string = "";
                }
                BaseBundle extras2 = userSessionActivity.getIntent().getExtras();
                if (extras2 != null) {
                    String string2 = extras2.getString("licenceKey");
                    if (string2 != null) {
                        str = string2;
                    }
                }
                MainViewModel viewModel = userSessionActivity.viewModel();
                // The job runs in viewModelScope with the email and licence key taken from the
                // intent.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestWithArgsJob(viewModel, string, str, null));
                return unit;
            default:
                // The tapped session must be non-null; it is captured by the positive-button
                // listener and used only if the user confirms.
                UserSession userSession = (UserSession) obj;
                Intrinsics.checkNotNullParameter(userSession, "it");
                int i = UserSessionActivity.INITIAL_VALUE;
                userSessionActivity.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(userSessionActivity);
                builder.setTitle(R.string.select_session_caps);
                builder.setMessage(builder.getContext().getText(R.string.confirm_session_selection));
                builder.setPositiveButton(2131952182, new UserSessionConfirmListener(userSessionActivity, userSession));
                builder.setNegativeButton(R.string.alert_cancel_button, new DialogDismissListener(2));
                builder.show();
                return unit;
        }
    }
}
