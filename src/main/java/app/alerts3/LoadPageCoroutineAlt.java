/*
 * Starts a group request for GroupsViewModel keyed by a name and a timestamp. It shows loading and
 * builds FetchByNameAndTimestamp with 2 as its last argument. It launches the request through
 * ApiCalls.launchRequest in the scope that create stored, with HandleBaseResponseAlt on success
 * and GroupsApiErrorHandler variant 5 on failure. The body returns right after the launch, and
 * HandleBaseResponseAlt hides loading when the response arrives.
 */
package app.alerts3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.network.ApiCalls;
import app.util.Utils;

public final class LoadPageCoroutineAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final GroupsViewModel viewModel;
    public final String name;
    public final long timestamp;

    public LoadPageCoroutineAlt(GroupsViewModel groupsViewModel, String name, long timestamp, Continuation completion) {
        super(2, completion);
        this.viewModel = groupsViewModel;
        this.name = name;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object argument, Object completion) {
        return ((LoadPageCoroutineAlt) this.create((CoroutineScope) argument, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoadPageCoroutineAlt coroutine = new LoadPageCoroutineAlt(this.viewModel, this.name, this.timestamp, completion);
        // Keep the scope here because invokeSuspend launches the request in it.
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Utils.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        GroupsViewModel groupsViewModel = this.viewModel;
        groupsViewModel.showLoading();
        long timestamp = this.timestamp;
        GroupsViewModel requestViewModel = this.viewModel;
        String name = this.name;
        // FetchPageCoroutine and LoadPageCoroutine build the same request with 0 and 1, and both
        // pair it with HandleBaseResponse instead of HandleBaseResponseAlt.
        FetchByNameAndTimestamp request = new FetchByNameAndTimestamp(requestViewModel, name, timestamp, null, 2);
        HandleBaseResponseAlt onSuccess = new HandleBaseResponseAlt(groupsViewModel, null);
        GroupsApiErrorHandler onError = new GroupsApiErrorHandler(groupsViewModel, 5);
        ApiCalls.launchRequest(coroutineScope, request, onSuccess, onError);
        return Unit.INSTANCE;
    }
}
