/*
 * Handles the user response for LoginViewModel. It hides the loader, publishes the response in
 * loginState and, depending on the response's result code, may launch a refresh task in the scope
 * given at construction. invoke makes a copy through create that holds the response and runs
 * invokeSuspend on it.
 */
package app.alerts3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.gallevio.firehouse.model.network.response.ExtendedUserResponse;
import kotlin.Unit;

public final class UserResponseJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;
    public final LoginViewModel repository;
    public final CoroutineScope scope;

    public UserResponseJob(LoginViewModel repository, CoroutineScope scope, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ExtendedUserResponse response = (ExtendedUserResponse) value;
        UserResponseJob job = (UserResponseJob) create(response, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UserResponseJob job = new UserResponseJob(repository, scope, completion);
        job.response = value;
        return job;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ExtendedUserResponse response = (ExtendedUserResponse) this.response;
        LoginViewModel repository = this.repository;

        // The loader is hidden before anything else, so it is cleared for every result code.
        repository.hideLoading();
        repository.loginState.setValue(response);
        CoroutineScope scope = this.scope;
        switch (response.getResponseResult()) {
            // Codes 4 and 6 both start RefreshAlertsTask. The lambda ignores its scope argument
            // and passes on only the repository and the continuation.
            case 4:
            case 6:
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> RefreshAlertsTaskKt.RefreshAlertsTask(repository, (Continuation) c));
                break;
            case 0:
                // Code 0 acts only when the user has no sessions: then a retry task is launched
                // and loadingState is set to null. When sessions exist, nothing more happens.
                if (response.getUserSessions().isEmpty()) {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> RetryRefreshAlertsTaskKt.RetryRefreshAlertsTask(repository, (Continuation) c));
                    repository.loadingState.setValue(null);
                }
                break;
            // Any other code only publishes the response.
            default:
                break;
        }

        return Unit.INSTANCE;
    }
}
