package app.alert2;

import com.gallevio.firehouse.services.UpdateBackgroundDataWorker;

import coroutines.SuspendBlock;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import requests.ApiCalls;
import results.ResultChecks;
import tasks.TaskScope;

/**
 * Coroutine block that launches the worker's update request in the scope passed to create.
 */
public final class UpdateBackgroundDataContinuation extends SuspendBlock implements Function2 {
    public Object result;
    public final UpdateBackgroundDataWorker worker;

    public UpdateBackgroundDataContinuation(UpdateBackgroundDataWorker updateBackgroundDataWorker, Continuation continuation) {
        super(2, continuation);
        this.worker = updateBackgroundDataWorker;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TaskScope taskScope = (TaskScope) scope;
        ((UpdateBackgroundDataContinuation) create((Continuation) continuation, taskScope)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        UpdateBackgroundDataContinuation updateBackgroundDataContinuation = new UpdateBackgroundDataContinuation(this.worker, continuation);
        // The scope is kept in result because invokeSuspend receives only the resume value and
        // must read the scope from here.
        updateBackgroundDataContinuation.result = scope;
        return updateBackgroundDataContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        // Errors go to defaultReportHandler, which records them with the crash reporter.
        ApiCalls.launchRequest((TaskScope) this.result, new UpdateDataCoroutine(this.worker, null, 1), new WorkerResponseContinuation(2, null), ApiErrorHandler.defaultReportHandler);
        return Unit.INSTANCE;
    }
}
