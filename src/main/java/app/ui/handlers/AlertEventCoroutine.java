package app.ui.handlers;

import com.gallevio.firehouse.ui.activities.AlertEventActivity;

import app.base.Unit;
import app.continuation.Continuation;
import app.coroutines.CoroutineScope;
import app.functions.Function2;
import app.result.ResultUtils;
import app.suspend.SuspendLambda;

public final class AlertEventCoroutine extends SuspendLambda implements Function2 {
    public final /* synthetic */ AlertEventActivity activity;

    public AlertEventCoroutine(AlertEventActivity alertEventActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = alertEventActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((AlertEventCoroutine) create((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new AlertEventCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        int i = AlertEventActivity.INITIAL_VALUE;
        AlertEventActivity alertEventActivity = this.activity;
        alertEventActivity.observeViewModel(alertEventActivity.getViewModel());
        return Unit.INSTANCE;
    }
}
