package app.alerts3;

import app.network.RequestHelper;
import app.util.Utils;

/**
 * Shows loading and starts FetchByNameAndTimestamp variant 2. HandleBaseResponseAlt handles the
 * reply and GroupsApiErrorHandler variant 5 handles failures.
 */
public final class LoadPageCoroutineAlt extends C7.i_2 implements I7.e_2 {
    public Object scope;
    public final GroupsViewModel viewModel;
    public final String name;
    public final long timestamp;

    public LoadPageCoroutineAlt(GroupsViewModel groupsViewModel, String name, long timestamp, A7.d_2 completion) {
        this.viewModel = groupsViewModel;
        this.name = name;
        this.timestamp = timestamp;
        super(2, completion);
    }

    @Override
    public final Object j(Object argument, Object completion) {
        return ((LoadPageCoroutineAlt) this.m((A7.d_2) completion, (T7.x_2) argument)).q(w7.p_2.a);
    }

    @Override
    public final A7.d_2 m(A7.d_2 completion, Object value) {
        LoadPageCoroutineAlt coroutine = new LoadPageCoroutineAlt(this.viewModel, this.name, this.timestamp, completion);
        // Keep the scope here because q launches the request in it.
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object q(Object result) {
        Utils.throwOnFailure(result);
        T7.x_2 coroutineScope = (T7.x_2) this.scope;
        GroupsViewModel groupsViewModel = this.viewModel;
        // Loading is shown before the request starts, so it spans the whole call.
        groupsViewModel.showLoading();
        long timestamp = this.timestamp;
        GroupsViewModel requestViewModel = this.viewModel;
        String name = this.name;
        FetchByNameAndTimestamp request = new FetchByNameAndTimestamp(requestViewModel, name, timestamp, null, 2);
        HandleBaseResponseAlt onSuccess = new HandleBaseResponseAlt(groupsViewModel, null);
        GroupsApiErrorHandler onError = new GroupsApiErrorHandler(groupsViewModel, 5);
        RequestHelper.launchRequest(coroutineScope, request, onSuccess, onError);
        return w7.p_2.a;
    }
}
