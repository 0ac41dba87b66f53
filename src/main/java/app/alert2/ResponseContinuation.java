/*
 * Response callback for ApiCalls.launchRequest that accepts a BaseResponse and does nothing with
 * it, for requests whose result is not needed.
 */
package app.alert2;

import com.gallevio.firehouse.model.network.response.BaseResponse;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ResponseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public ResponseContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object responseValue, Object continuation) {
        // A non-BaseResponse argument fails this cast. The response is then ignored, because
        // create does not keep obj.
        BaseResponse response = (BaseResponse) responseValue;
        ((ResponseContinuation) create(response, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResponseContinuation(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only surfaces a failure the coroutine was resumed with; otherwise returns Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
