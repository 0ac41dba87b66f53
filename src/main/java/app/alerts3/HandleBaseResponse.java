/*
 * Success callback that FetchPageCoroutine and LoadPageCoroutine give to ApiCalls.launchRequest.
 * It hides loading first, so loading is cleared on both branches, then checks the response result.
 * A result of 0 publishes the response on userLiveData and reloads groups through fetchUserGroups.
 * Any other result posts the server's description as an ErrorMessage event.
 */
package app.alerts3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.email.ErrorMessage;
import app.email.UiEvent;
import app.util.Utils;
import com.gallevio.firehouse.model.network.response.BaseResponse;

public final class HandleBaseResponse extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;
    public final GroupsViewModel viewModel;

    public HandleBaseResponse(GroupsViewModel groupsViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = groupsViewModel;
    }

    @Override
    public final Object invoke(Object argument, Object completion) {
        return ((HandleBaseResponse) this.create((BaseResponse) argument, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        HandleBaseResponse handler = new HandleBaseResponse(this.viewModel, completion);
        handler.response = value;
        return handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Utils.throwOnFailure(result);
        BaseResponse baseResponse = (BaseResponse) this.response;
        GroupsViewModel groupsViewModel = this.viewModel;
        groupsViewModel.hideLoading();
        Unit unit = Unit.INSTANCE;
        // Any nonzero result, for example 3, goes to the error branch, and the groups are not
        // refetched.
        if (baseResponse.getResponseResult() == 0) {
            groupsViewModel.userLiveData.setValue(new UiEvent(baseResponse));
            groupsViewModel.fetchUserGroups();
            return unit;
        }

        androidx.lifecycle.MutableLiveData events = groupsViewModel.getEvents();
        // The message text here comes from the response, not from a resource id as in
        // ApiErrorHandler.
        ErrorMessage errorMessage = new ErrorMessage(null, baseResponse.getResponseDescription(), null, 5);
        events.setValue(new UiEvent(errorMessage));
        return unit;
    }
}
