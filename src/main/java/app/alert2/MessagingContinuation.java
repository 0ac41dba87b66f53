/*
 * Coroutine body that, once started in a CoroutineScope, launches an API request for the
 * FirebaseCloudMessagingService through ApiCalls.launchRequest. RepositoryLoader performs the
 * request, and a ResponseContinuation discards the response. Failures go to
 * ApiErrorHandler.INSTANCE, which records them in Crashlytics.
 */
package app.alert2;

import com.gallevio.firehouse.services.FirebaseCloudMessagingService;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.network.ApiCalls;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class MessagingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope given to create; invokeSuspend casts it back to launch the request
     * in.
     */
    public Object result;
    public final FirebaseCloudMessagingService service;

    public MessagingContinuation(FirebaseCloudMessagingService firebaseCloudMessagingService, Continuation continuation) {
        super(2, continuation);
        this.service = firebaseCloudMessagingService;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs a fresh copy made by create, so scope and continuation are never shared
        // between calls; the invokeSuspend result is dropped and Unit returned.
        CoroutineScope taskScope = (CoroutineScope) scope;
        ((MessagingContinuation) create(taskScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        MessagingContinuation messagingContinuation = new MessagingContinuation(this.service, continuation);
        messagingContinuation.result = scope;
        return messagingContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure. The body never suspends, so it
        // runs once and returns Unit.
        ResultKt.throwOnFailure(obj);
        ApiCalls.launchRequest((CoroutineScope) this.result, new RepositoryLoader(this.service, null, 0), new ResponseContinuation(2, null), ApiErrorHandler.INSTANCE);
        return Unit.INSTANCE;
    }
}
