/*
 * Sends a phone and code for ProfileViewModel. invoke makes a copy through create that saves the
 * coroutine scope, then runs invokeSuspend on it. invokeSuspend calls ApiCalls.execute with that
 * scope, an ApiRequestJob built with 0 as its last argument, a LoginResponseHandlerJob for the
 * phone, and an ActionDispatcher built with 24 as the error handler.
 */
package app.alerts3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.dispatch.ActionDispatcher;
import app.network.ApiCalls;

public final class RequestWithTwoArgsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ProfileViewModel viewModel;
    public final String phone;
    public final String code;

    public RequestWithTwoArgsJob(ProfileViewModel viewModel, String phone, String code, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope scope = (CoroutineScope) value;
        RequestWithTwoArgsJob job = (RequestWithTwoArgsJob) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        RequestWithTwoArgsJob job = new RequestWithTwoArgsJob(viewModel, phone, code, completion);
        // Without this assignment, invokeSuspend would cast and pass on a null scope.
        job.scope = value;
        return job;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        CoroutineScope scope = (CoroutineScope) this.scope;
        String code = this.code;
        ProfileViewModel viewModel = this.viewModel;
        String phone = this.phone;
        // There is no showLoading call here, so any loading state has to be set by the caller.
        ApiRequestJob request = new ApiRequestJob(viewModel, phone, code, null, 0);
        // The success handler gets the phone but not the code, which only the request receives.
        LoginResponseHandlerJob onSuccess = new LoginResponseHandlerJob(phone, viewModel, null);
        ActionDispatcher onError = new ActionDispatcher(viewModel, 24);

        ApiCalls.execute(scope, request, onSuccess, onError);
        return Unit.INSTANCE;
    }
}
