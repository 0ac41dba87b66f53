/*
 * Body that GroupsViewModel.fetchUserGroups launches to reload the groups. It shows loading, then
 * hands a RefreshGroupsRequest to ApiCalls.launchRequest in the stored scope, with GroupsMapper on
 * success and GroupsApiErrorHandler variant 3 on failure. GroupsMapper gets the same scope so it
 * can launch RunSyncSteps there when the response result is 4 or 6.
 */
package app.alerts3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.network.ApiCalls;
import app.util.Utils;

public final class RefreshGroupsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final GroupsViewModel viewModel;

    public RefreshGroupsCoroutine(GroupsViewModel groupsViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = groupsViewModel;
    }

    @Override
    public final Object invoke(Object argument, Object completion) {
        return ((RefreshGroupsCoroutine) this.create((CoroutineScope) argument, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        RefreshGroupsCoroutine coroutine = new RefreshGroupsCoroutine(this.viewModel, completion);
        // create is the only place scope is set, and invokeSuspend casts it back to
        // CoroutineScope.
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Utils.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        GroupsViewModel groupsViewModel = this.viewModel;
        groupsViewModel.showLoading();
        RefreshGroupsRequest request = new RefreshGroupsRequest(groupsViewModel);
        // Passing the scope lets GroupsMapper start follow-up work in the same scope as this
        // request, without creating a scope of its own.
        GroupsMapper onSuccess = new GroupsMapper(groupsViewModel, coroutineScope, null);
        GroupsApiErrorHandler onError = new GroupsApiErrorHandler(groupsViewModel, 3);
        ApiCalls.launchRequest(coroutineScope, request, onSuccess, onError);
        return Unit.INSTANCE;
    }
}
