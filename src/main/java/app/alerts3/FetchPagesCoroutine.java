/*
 * Starts a request keyed only by a timestamp for GroupsViewModel. It shows loading, builds
 * FetchByTimestamp, and launches it through ApiCalls.launchRequest in the scope that create
 * stored. A successful BaseResponse goes to HandleBaseResponseSecond, which hides loading and then
 * either publishes the response and refetches groups or posts its description as an error.
 * Failures go to GroupsApiErrorHandler variant 6.
 */
package app.alerts3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.network.ApiCalls;
import app.util.Utils;

public final class FetchPagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final GroupsViewModel viewModel;
    public final long timestamp;

    public FetchPagesCoroutine(GroupsViewModel groupsViewModel, long timestamp, Continuation completion) {
        super(2, completion);
        this.viewModel = groupsViewModel;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object argument, Object completion) {
        return ((FetchPagesCoroutine) this.create((CoroutineScope) argument, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FetchPagesCoroutine coroutine = new FetchPagesCoroutine(this.viewModel, this.timestamp, completion);
        // invokeSuspend casts this back to CoroutineScope to launch the request, so an instance
        // not made by create has no scope to launch in.
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Utils.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        GroupsViewModel groupsViewModel = this.viewModel;
        groupsViewModel.showLoading();
        // The same view model is passed to the request, the success handler and the error handler,
        // so all three report to one set of LiveData.
        FetchByTimestamp request = new FetchByTimestamp(groupsViewModel, this.timestamp, null, 1);
        HandleBaseResponseSecond onSuccess = new HandleBaseResponseSecond(groupsViewModel, null);
        GroupsApiErrorHandler onError = new GroupsApiErrorHandler(groupsViewModel, 6);
        ApiCalls.launchRequest(coroutineScope, request, onSuccess, onError);
        return Unit.INSTANCE;
    }
}
