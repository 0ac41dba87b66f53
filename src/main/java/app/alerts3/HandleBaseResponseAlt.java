/*
 * Success callback that LoadPageCoroutineAlt gives to ApiCalls.launchRequest, with the same body
 * as HandleBaseResponse. Loading is hidden before the result is checked. A result of 0 sends the
 * response to userLiveData and then reloads groups. Any other result posts the response
 * description to the events LiveData as an ErrorMessage.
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

public final class HandleBaseResponseAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;
    public final GroupsViewModel viewModel;

    public HandleBaseResponseAlt(GroupsViewModel groupsViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = groupsViewModel;
    }

    @Override
    public final Object invoke(Object argument, Object completion) {
        return ((HandleBaseResponseAlt) this.create((BaseResponse) argument, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        HandleBaseResponseAlt handler = new HandleBaseResponseAlt(this.viewModel, completion);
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
        // Only 0 counts as success; a result of 1, for example, posts an error and leaves the
        // groups as they were.
        if (baseResponse.getResponseResult() == 0) {
            // Publishing before fetchUserGroups means observers get the response before the
            // refresh coroutine shows loading again.
            groupsViewModel.userLiveData.setValue(new UiEvent(baseResponse));
            groupsViewModel.fetchUserGroups();
            return unit;
        }

        androidx.lifecycle.MutableLiveData events = groupsViewModel.getEvents();
        ErrorMessage errorMessage = new ErrorMessage(null, baseResponse.getResponseDescription(), null, 5);
        events.setValue(new UiEvent(errorMessage));
        return unit;
    }
}
