package app.alerts3;

import app.alert2.RepositoryLoader;
import app.network.RequestHelper;
import app.util.Utils;

/**
 * Reloads the user's groups. It shows loading, runs RepositoryLoader variant 2, maps the result
 * with GroupsMapper and sends errors to GroupsApiErrorHandler variant 3.
 */
public final class RefreshGroupsCoroutine extends C7.i_2 implements I7.e_2 {
    public Object scope;
    public final GroupsViewModel viewModel;

    public RefreshGroupsCoroutine(GroupsViewModel groupsViewModel, A7.d_2 completion) {
        this.viewModel = groupsViewModel;
        super(2, completion);
    }

    @Override
    public final Object j(Object argument, Object completion) {
        return ((RefreshGroupsCoroutine) this.m((A7.d_2) completion, (T7.x_2) argument)).q(w7.p_2.a);
    }

    @Override
    public final A7.d_2 m(A7.d_2 completion, Object value) {
        RefreshGroupsCoroutine coroutine = new RefreshGroupsCoroutine(this.viewModel, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object q(Object result) {
        Utils.throwOnFailure(result);
        T7.x_2 coroutineScope = (T7.x_2) this.scope;
        GroupsViewModel groupsViewModel = this.viewModel;
        groupsViewModel.showLoading();
        RepositoryLoader request = new RepositoryLoader(groupsViewModel, null, 2);
        // GroupsMapper gets this same scope because it may launch RunSyncSteps from it.
        GroupsMapper onSuccess = new GroupsMapper(groupsViewModel, coroutineScope, null);
        GroupsApiErrorHandler onError = new GroupsApiErrorHandler(groupsViewModel, 3);
        RequestHelper.launchRequest(coroutineScope, request, onSuccess, onError);
        return w7.p_2.a;
    }
}
