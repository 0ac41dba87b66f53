/*
 * Coroutine body that makes AlertEventActivity observe its view model; it does no suspending work
 * and completes in a single step. invoke builds a fresh copy through create for every start, so
 * one instance can be launched more than once. invokeSuspend rethrows any failure carried in the
 * incoming result before it calls observeViewModel.
 */
package app.ui.handlers;

import com.gallevio.firehouse.ui.activities.AlertEventActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AlertEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ AlertEventActivity activity;

    public AlertEventCoroutine(AlertEventActivity alertEventActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = alertEventActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((AlertEventCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlertEventCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int i = AlertEventActivity.INITIAL_VALUE;
        AlertEventActivity alertEventActivity = this.activity;
        alertEventActivity.observeViewModel(alertEventActivity.getViewModel());
        return Unit.INSTANCE;
    }
}
