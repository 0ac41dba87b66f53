package app.alert2;

import com.gallevio.firehouse.services.FirebaseCloudMessagingService;

import coroutines.SuspendBlock;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import requests.ApiCalls;
import results.ResultChecks;
import tasks.TaskScope;

/**
 * Coroutine block that launches the messaging service's request in the scope passed to create.
 */
public final class MessagingContinuation extends SuspendBlock implements Function2 {
    public Object result;
    public final FirebaseCloudMessagingService service;

    public MessagingContinuation(FirebaseCloudMessagingService firebaseCloudMessagingService, Continuation continuation) {
        super(2, continuation);
        this.service = firebaseCloudMessagingService;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TaskScope taskScope = (TaskScope) scope;
        ((MessagingContinuation) create((Continuation) continuation, taskScope)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        MessagingContinuation messagingContinuation = new MessagingContinuation(this.service, continuation);
        // The scope is kept in result because invokeSuspend receives only the resume value.
        messagingContinuation.result = scope;
        return messagingContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        // Errors go to INSTANCE (mode 0), which records them; responses end in
        // ResponseContinuation, which discards them.
        ApiCalls.launchRequest((TaskScope) this.result, new MessagingServiceRequest(this.service, null, 0), new ResponseContinuation(2, null), ApiErrorHandler.INSTANCE);
        return Unit.INSTANCE;
    }
}
