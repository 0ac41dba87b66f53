package app.alerts3;

import app.network.RequestHelper;
import app.util.Utils;

/**
 * Shows loading and starts FetchByNameAndTimestamp variant 1. HandleBaseResponse handles the reply
 * and GroupsApiErrorHandler variant 4 handles failures.
 */
public final class LoadPageCoroutine extends C7.i_2 implements I7.e_2 {
    public Object scope;
    public final GroupsViewModel viewModel;
    public final String name;
    public final long timestamp;

    public LoadPageCoroutine(GroupsViewModel groupsViewModel, String name, long timestamp, A7.d_2 completion) {
        this.viewModel = groupsViewModel;
        this.name = name;
        this.timestamp = timestamp;
        super(2, completion);
    }

    @Override
    public final Object j(Object argument, Object completion) {
        return ((LoadPageCoroutine) this.m((A7.d_2) completion, (T7.x_2) argument)).q(w7.p_2.a);
    }

    @Override
    public final A7.d_2 m(A7.d_2 completion, Object value) {
        LoadPageCoroutine coroutine = new LoadPageCoroutine(this.viewModel, this.name, this.timestamp, completion);
        // Keep the scope here because q launches the request in it.
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object q(Object result) {
        Utils.throwOnFailure(result);
        T7.x_2 coroutineScope = (T7.x_2) this.scope;
        GroupsViewModel groupsViewModel = this.viewModel;
        // Loading is shown before the request starts, so it covers the whole call.
        groupsViewModel.showLoading();
        long timestamp = this.timestamp;
        GroupsViewModel requestViewModel = this.viewModel;
        String name = this.name;
        FetchByNameAndTimestamp request = new FetchByNameAndTimestamp(requestViewModel, name, timestamp, null, 1);
        HandleBaseResponse onSuccess = new HandleBaseResponse(groupsViewModel, null);
        GroupsApiErrorHandler onError = new GroupsApiErrorHandler(groupsViewModel, 4);
        RequestHelper.launchRequest(coroutineScope, request, onSuccess, onError);
        return w7.p_2.a;
    }
}
