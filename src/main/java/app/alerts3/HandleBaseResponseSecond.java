package app.alerts3;

import app.email.ErrorMessage;
import app.email.UiEvent;
import app.util.Utils;
import com.gallevio.firehouse.model.network.response.BaseResponse;

/**
 * Success handler for the BaseResponse of the FetchPagesCoroutine request.
 */
public final class HandleBaseResponseSecond extends C7.i_2 implements I7.e_2 {
    public Object response;
    public final GroupsViewModel viewModel;

    public HandleBaseResponseSecond(GroupsViewModel groupsViewModel, A7.d_2 completion) {
        this.viewModel = groupsViewModel;
        super(2, completion);
    }

    @Override
    public final Object j(Object argument, Object completion) {
        return ((HandleBaseResponseSecond) this.m((A7.d_2) completion, (BaseResponse) argument)).q(w7.p_2.a);
    }

    @Override
    public final A7.d_2 m(A7.d_2 completion, Object value) {
        HandleBaseResponseSecond handler = new HandleBaseResponseSecond(this.viewModel, completion);
        handler.response = value;
        return handler;
    }

    @Override
    public final Object q(Object result) {
        Utils.throwOnFailure(result);
        BaseResponse baseResponse = (BaseResponse) this.response;
        GroupsViewModel groupsViewModel = this.viewModel;
        // Loading is hidden before branching, so both outcomes clear it.
        groupsViewModel.hideLoading();
        w7.p_2 unit = w7.p_2.a;
        // A result of 0 is success. The response is posted to userLiveData and the group list
        // reloads.
        if (baseResponse.getResponseResult() == 0) {
            groupsViewModel.userLiveData.f(new UiEvent(baseResponse));
            groupsViewModel.fetchUserGroups();
            return unit;
        }

        androidx.lifecycle.H_2 events = groupsViewModel.events;
        // Any nonzero result shows the response description as an error event, and the groups stay
        // as they are.
        ErrorMessage errorMessage = new ErrorMessage(null, baseResponse.getResponseDescription(), null, 5);
        events.f(new UiEvent(errorMessage));
        return unit;
    }
}
