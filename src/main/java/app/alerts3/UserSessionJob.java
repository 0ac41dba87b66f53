package app.alerts3;

import app.network.ApiCalls;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Logs out one device session of the account (a tapped row of the account screen's list, confirmed;
 * SwitchLambda kind 22). The answer goes to ResponseEmitter (messageState: the screen shows it and
 * loads the account again), an error to LoginApiErrorHandler kind 1.
 */
public final class UserSessionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final LoginViewModel viewModel;
    public final String userSessionUUID;

    public UserSessionJob(LoginViewModel viewModel, String userSessionUUID, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.userSessionUUID = userSessionUUID;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        UserSessionJob job = (UserSessionJob) create(value, (Continuation) completion);
        job.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UserSessionJob job = new UserSessionJob(viewModel, userSessionUUID, completion);
        job.scope = value;
        return job;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ApiRequestJob request = new ApiRequestJob(viewModel, userSessionUUID, null, null, 3);
        ApiCalls.execute((CoroutineScope) this.scope, request, new ResponseEmitter(viewModel, null), new LoginApiErrorHandler(viewModel, 1));
        return Unit.INSTANCE;
    }
}
