/*
 * Turns a response into an event on the splash view model. invoke creates a new instance bound to
 * the incoming BaseResponse and runs invokeSuspend on it at once. invokeSuspend posts a
 * GroupInvite built from the fixed statusCode and the response's description to viewModel.events.
 */
package app.alerts3;

import app.email.GroupInvite;

import com.gallevio.firehouse.model.network.response.BaseResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int statusCode;
    public Object response;
    public final SplashViewModel viewModel;

    public ErrorMessageContinuation(SplashViewModel splashViewModel, int statusCode, Continuation completion) {
        super(2, completion);
        this.viewModel = splashViewModel;
        this.statusCode = statusCode;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // create copies viewModel and statusCode and keeps the argument in response. The cast
        // means the argument must be a BaseResponse, or a ClassCastException is thrown.
        ErrorMessageContinuation create = (ErrorMessageContinuation) create((BaseResponse) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ErrorMessageContinuation continuation = new ErrorMessageContinuation(viewModel, statusCode, completion);
        continuation.response = obj;
        return continuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure in the resume value is rethrown here, before the stored response is read.
        ResultKt.throwOnFailure(obj);
        BaseResponse baseResponse = (BaseResponse) this.response;
        // setValue on MutableLiveData must be called on the main thread. Observers see only the
        // latest event.
        viewModel.events.setValue(new GroupInvite(statusCode, baseResponse.getResponseDescription(), null, 8));
        return Unit.INSTANCE;
    }
}
