/*
 * Starts a group request for GroupsViewModel keyed by a name and a timestamp, and routes its
 * outcome back to the view model. invokeSuspend shows loading and builds a FetchByNameAndTimestamp
 * request with 0 as its last argument. It hands that request to ApiCalls.launchRequest, with
 * HandleBaseResponse as the success path and GroupsApiErrorHandler variant 2 as the error path.
 * The coroutine returns right after the launch, and HandleBaseResponse hides loading again when a
 * response arrives.
 */
package app.alerts3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.network.ApiCalls;
import app.util.Utils;

public final class FetchPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final GroupsViewModel viewModel;
    public final String name;
    public final long timestamp;

    public FetchPageCoroutine(GroupsViewModel groupsViewModel, String name, long timestamp, Continuation completion) {
        super(2, completion);
        this.viewModel = groupsViewModel;
        this.name = name;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object argument, Object completion) {
        return ((FetchPageCoroutine) this.create((CoroutineScope) argument, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FetchPageCoroutine coroutine = new FetchPageCoroutine(this.viewModel, this.name, this.timestamp, completion);
        // Keep the scope here because invokeSuspend launches the request in it.
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Utils.throwOnFailure(result);
        // scope is set only in create, so an instance must come from create, as invoke does,
        // before invokeSuspend runs.
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        GroupsViewModel groupsViewModel = this.viewModel;
        groupsViewModel.showLoading();
        long timestamp = this.timestamp;
        GroupsViewModel requestViewModel = this.viewModel;
        String name = this.name;
        // LoadPageCoroutine and LoadPageCoroutineAlt build this same request type. They differ
        // only in this last argument, 1 and 2 there, and in their error handler variant, 4 and 5.
        FetchByNameAndTimestamp request = new FetchByNameAndTimestamp(requestViewModel, name, timestamp, null, 0);
        HandleBaseResponse onSuccess = new HandleBaseResponse(groupsViewModel, null);
        GroupsApiErrorHandler onError = new GroupsApiErrorHandler(groupsViewModel, 2);
        ApiCalls.launchRequest(coroutineScope, request, onSuccess, onError);
        return Unit.INSTANCE;
    }
}
