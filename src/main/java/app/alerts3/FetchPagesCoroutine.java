package app.alerts3;

import app.network.RequestHelper;
import app.util.Utils;

public final class FetchPagesCoroutine extends C7.i_2 implements I7.e_2 {
    public Object scope;
    public final GroupsViewModel viewModel;
    public final long timestamp;

    public FetchPagesCoroutine(GroupsViewModel groupsViewModel, long timestamp, A7.d_2 completion) {
        this.viewModel = groupsViewModel;
        this.timestamp = timestamp;
        super(2, completion);
    }

    @Override
    public final Object j(Object argument, Object completion) {
        return ((FetchPagesCoroutine) this.m((A7.d_2) completion, (T7.x_2) argument)).q(w7.p_2.a);
    }

    @Override
    public final A7.d_2 m(A7.d_2 completion, Object value) {
        FetchPagesCoroutine coroutine = new FetchPagesCoroutine(this.viewModel, this.timestamp, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object q(Object result) {
        Utils.throwOnFailure(result);
        T7.x_2 coroutineScope = (T7.x_2) this.scope;
        GroupsViewModel groupsViewModel = this.viewModel;
        groupsViewModel.showLoading();
        FetchByTimestamp request = new FetchByTimestamp(groupsViewModel, this.timestamp, null, 1);
        HandleBaseResponseSecond onSuccess = new HandleBaseResponseSecond(groupsViewModel, null);
        GroupsApiErrorHandler onError = new GroupsApiErrorHandler(groupsViewModel, 6);
        RequestHelper.launchRequest(coroutineScope, request, onSuccess, onError);
        return w7.p_2.a;
    }
}
