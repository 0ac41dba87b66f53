/*
 * Starts an API request for a number and code from MainViewModel. invokeSuspend shows the loader,
 * then calls ApiCalls.execute with the scope saved by create, an ApiRequestJob built with 2 as its
 * last argument, StoreUserResponse as the success handler and ApiErrorHandler built with 0 as the
 * error handler.
 */
package app.alerts3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.network.ApiCalls;
import kotlin.Unit;

/**
 * One-shot request job: invoke makes a fresh copy bound to the given scope, then runs invokeSuspend
 * on that copy.
 */
public final class RequestWithArgsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final MainViewModel viewModel;
    public final String number;
    public final String code;

    public RequestWithArgsJob(MainViewModel viewModel, String number, String code, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.number = number;
        this.code = code;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope scope = (CoroutineScope) value;
        RequestWithArgsJob job = (RequestWithArgsJob) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        RequestWithArgsJob job = new RequestWithArgsJob(viewModel, number, code, completion);
        // The scope is kept untyped and cast back in invokeSuspend. A job built by the constructor
        // alone has a null scope.
        job.scope = value;
        return job;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        CoroutineScope scope = (CoroutineScope) this.scope;
        MainViewModel viewModel = this.viewModel;
        // The loader is shown before the request is handed over, so it is visible for the whole
        // call.
        viewModel.showLoading();

        ApiRequestJob request = new ApiRequestJob(viewModel, number, code, null, 2);
        StoreUserResponse onSuccess = new StoreUserResponse(viewModel, null);
        // Each run builds new request and handler objects, so two runs share no handler state.
        final ApiErrorHandler onError = new ApiErrorHandler(viewModel, 0);

        ApiCalls.execute(scope, request, onSuccess, onError);
        return Unit.INSTANCE;
    }
}
