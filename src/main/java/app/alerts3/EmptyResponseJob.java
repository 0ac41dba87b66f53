/*
 * Handles a BaseResponse by doing nothing with it. invoke creates a fresh job through create and
 * runs invokeSuspend on it, which only rethrows a failed resume value and returns Unit.
 */
package app.alerts3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import com.gallevio.firehouse.model.network.response.BaseResponse;
import kotlin.Unit;

public final class EmptyResponseJob extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object value, Object completion) {
        BaseResponse response = (BaseResponse) value;
        // The cast throws ClassCastException for any other type, even though create never reads
        // the value.
        EmptyResponseJob job = (EmptyResponseJob) create(response, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // No field stores the response, so the new job differs from this one only in its
        // completion.
        return new EmptyResponseJob(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        return Unit.INSTANCE;
    }

    public EmptyResponseJob(int arity, Continuation completion) {
        super(arity, completion);
    }
}
