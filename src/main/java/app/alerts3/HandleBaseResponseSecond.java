/*
 * Success callback that FetchPagesCoroutine gives to ApiCalls.launchRequest for its request keyed
 * only by a timestamp. It hides loading, then branches on the response result. A result of 0 wraps
 * the response in a UiEvent on userLiveData and calls fetchUserGroups so the group list reflects
 * the change. Any other result posts the response's description as an error event, and groups are
 * not reloaded.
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

public final class HandleBaseResponseSecond extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;
    public final GroupsViewModel viewModel;

    public HandleBaseResponseSecond(GroupsViewModel groupsViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = groupsViewModel;
    }

    @Override
    public final Object invoke(Object argument, Object completion) {
        return ((HandleBaseResponseSecond) this.create((BaseResponse) argument, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        HandleBaseResponseSecond handler = new HandleBaseResponseSecond(this.viewModel, completion);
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
        // For example, a result of 0 ends in a group reload, while 2 ends in an error message and
        // no reload.
        if (baseResponse.getResponseResult() == 0) {
            groupsViewModel.userLiveData.setValue(new UiEvent(baseResponse));
            groupsViewModel.fetchUserGroups();
            return unit;
        }

        androidx.lifecycle.MutableLiveData events = groupsViewModel.getEvents();
        // The ErrorMessage gets no resource id, the server description and no error object, unlike
        // the network-error path in ApiErrorHandler.
        ErrorMessage errorMessage = new ErrorMessage(null, baseResponse.getResponseDescription(), null, 5);
        events.setValue(new UiEvent(errorMessage));
        return unit;
    }
}
