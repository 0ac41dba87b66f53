/*
 * Loads the user for LoginViewModel. invoke makes a copy through create that holds the coroutine
 * scope and runs invokeSuspend on it. invokeSuspend shows the loader and calls ApiCalls.execute
 * with that scope, an ApiRequestJob, a UserResponseJob and a LoginApiErrorHandler built with 0.
 */
package app.alerts3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.network.ApiCalls;
import kotlin.Unit;

public final class UserLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final LoginViewModel repository;

    public UserLoadJob(LoginViewModel repository, Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope scope = (CoroutineScope) value;
        UserLoadJob job = (UserLoadJob) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UserLoadJob job = new UserLoadJob(repository, completion);
        // The scope is kept untyped here and cast back in invokeSuspend. Without it, execute would
        // get null.
        job.scope = value;
        return job;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        CoroutineScope scope = (CoroutineScope) this.scope;
        LoginViewModel repository = this.repository;

        // Loading is shown before the call. UserResponseJob and LoginApiErrorHandler with selector 0
        // both hide it again.
        repository.showLoading();
        ApiRequestJob request = new ApiRequestJob(repository, null);
        // The same scope is handed to UserResponseJob so that it can launch follow-up tasks from
        // the response.
        UserResponseJob user = new UserResponseJob(repository, scope, null);
        LoginApiErrorHandler error = new LoginApiErrorHandler(repository, 0);

        ApiCalls.execute(scope, request, user, error);
        return Unit.INSTANCE;
    }
}
