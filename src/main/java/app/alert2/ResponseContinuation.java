package app.alert2;

import com.gallevio.firehouse.model.network.response.BaseResponse;

import coroutines.SuspendBlock;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import results.ResultChecks;

/**
 * Response callback that checks only the resume value; the response object itself is never used.
 */
public final class ResponseContinuation extends SuspendBlock implements Function2 {
    public ResponseContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object responseValue, Object continuation) {
        BaseResponse response = (BaseResponse) responseValue;
        ((ResponseContinuation) create((Continuation) continuation, response)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // The response argument is dropped here, so invokeSuspend never sees it.
        return new ResponseContinuation(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
