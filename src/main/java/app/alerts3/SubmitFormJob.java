/*
 * Submits a phone, code and message for MainViewModel. invoke makes a copy through create that
 * saves the coroutine scope and runs invokeSuspend on it. invokeSuspend calls ApiCalls.execute
 * with that scope, a StringPrefUpdateJob as the request, a PostResponseJob as the success handler
 * and an ApiErrorHandler built with 1 as the error handler.
 */
package app.alerts3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.network.ApiCalls;
import kotlin.Unit;

public final class SubmitFormJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final MainViewModel viewModel;
    public final String phone;
    public final String code;
    public final String message;

    public SubmitFormJob(MainViewModel viewModel, String phone, String code, String message, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.phone = phone;
        this.code = code;
        this.message = message;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope scope = (CoroutineScope) value;
        SubmitFormJob job = (SubmitFormJob) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy carries all three strings, so the job started from invoke sees the same input as
        // this one.
        SubmitFormJob job = new SubmitFormJob(this.viewModel, this.phone, this.code, this.message, completion);
        // invokeSuspend casts this field back, so a job not made by create would hand execute a
        // null scope.
        job.scope = value;
        return job;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        CoroutineScope scope = (CoroutineScope) this.scope;
        // Unlike RequestWithArgsJob, this job shows no loader before the request.
        StringPrefUpdateJob request = new StringPrefUpdateJob(this.viewModel, this.phone, this.code, this.message, null);
        MainViewModel viewModel = this.viewModel;
        // On success, the response ends up in viewModel.errorLiveData through PostResponseJob.
        PostResponseJob onSuccess = new PostResponseJob(viewModel, null);
        ApiErrorHandler onError = new ApiErrorHandler(viewModel, 1);

        ApiCalls.execute(scope, request, onSuccess, onError);
        return Unit.INSTANCE;
    }
}
