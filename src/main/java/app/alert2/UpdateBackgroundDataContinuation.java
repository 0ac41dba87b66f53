/*
 * Coroutine body that launches a background data request for an UpdateBackgroundDataWorker in the
 * scope it is started in. ApiCalls.launchRequest gets an UpdateDataCoroutine to run the request
 * and a ResponseContinuation that drops the response. It also gets
 * ApiErrorHandler.defaultReportHandler, so failures are recorded in Crashlytics.
 */
package app.alert2;

import com.gallevio.firehouse.services.UpdateBackgroundDataWorker;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.network.ApiCalls;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateBackgroundDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the CoroutineScope argument; invokeSuspend casts it back and fails if it is
     * anything else.
     */
    public Object result;
    public final UpdateBackgroundDataWorker worker;

    public UpdateBackgroundDataContinuation(UpdateBackgroundDataWorker updateBackgroundDataWorker, Continuation continuation) {
        super(2, continuation);
        this.worker = updateBackgroundDataWorker;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance per call keeps scope and continuation separate between launches; the
        // invokeSuspend result is ignored and Unit returned.
        CoroutineScope taskScope = (CoroutineScope) scope;
        ((UpdateBackgroundDataContinuation) create(taskScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        UpdateBackgroundDataContinuation updateBackgroundDataContinuation = new UpdateBackgroundDataContinuation(this.worker, continuation);
        updateBackgroundDataContinuation.result = scope;
        return updateBackgroundDataContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure the coroutine was resumed with, before any request is launched.
        ResultKt.throwOnFailure(obj);
        ApiCalls.launchRequest((CoroutineScope) this.result, new UpdateDataCoroutine(this.worker, 1), new ResponseContinuation(2, null), ApiErrorHandler.defaultReportHandler);
        return Unit.INSTANCE;
    }
}
