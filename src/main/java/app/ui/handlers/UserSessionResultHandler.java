package app.ui.handlers;

import android.os.BaseBundle;

import androidx.lifecycle.c0_2;

import com.gallevio.firehouse.R;
import com.gallevio.firehouse.model.network.response.BaseResponse;
import com.gallevio.firehouse.model.network.response.ExtendedUserResponse;
import com.gallevio.firehouse.model.network.response.UserSession;
import com.gallevio.firehouse.ui.activities.UserSessionActivity;

import java.util.Collection;

import app.alertdialog.DialogParams;
import app.alerts3.RequestWithArgsJob;
import app.alerts3.MainViewModel;
import app.base.Unit;
import app.collections.CollectionUtils;
import app.coroutines.CoroutineBuilders;
import app.dialogs.DialogBuilder;
import app.functions.Function1;
import app.recycler.ItemAdapter;
import app.runtime.Intrinsics;
import app.runtime.Lambda;

public final class UserSessionResultHandler extends Lambda implements Function1 {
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
                if (extendedUserResponse != null) {
                    if (extendedUserResponse.getUserSessions().isEmpty()) {
                        userSessionActivity.finish();
                    }
                    ItemAdapter adapter = userSessionActivity.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.submitItems(CollectionUtils.toList((Collection) extendedUserResponse.getUserSessions()));
                }
                return unit;
            case 1:
                BaseResponse baseResponse = (BaseResponse) obj;
                userSessionActivity.showMessage(baseResponse.getResponseDescription());
                BaseBundle extras = userSessionActivity.getIntent().getExtras();
                String str = "";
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
                MainViewModel viewModel = userSessionActivity.getViewModel();
                CoroutineBuilders.launch(c0_2.j(viewModel), null, 0, new RequestWithArgsJob(viewModel, string, str, null), 3);
                return unit;
            default:
                UserSession userSession = (UserSession) obj;
                Intrinsics.checkNotNullParameter(userSession, "it");
                int i = UserSessionActivity.INITIAL_VALUE;
                userSessionActivity.getClass();
                DialogBuilder builder = new DialogBuilder(userSessionActivity);
                builder.setTitle(R.string.select_session_caps);
                DialogParams params = (DialogParams) builder.params;
                params.message = params.context.getText(R.string.confirm_session_selection);
                builder.setPositiveButton(2131952182, new UserSessionConfirmListener(userSessionActivity, userSession));
                builder.setNegativeButton(R.string.alert_cancel_button, new DialogCancelListener(2));
                builder.show();
                return unit;
        }
    }
}
