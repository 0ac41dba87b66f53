/*
 * Forwards each received BaseResponse to the login view model's messageState. invoke makes a new
 * instance through create, which keeps the argument in response. It then runs invokeSuspend, which
 * rethrows any failure in its resume value and sets the stored response as the LiveData value.
 */
package app.alerts3;

import com.gallevio.firehouse.model.network.response.BaseResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResponseEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;
    public final LoginViewModel viewModel;

    public ResponseEmitter(LoginViewModel loginViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ResponseEmitter create = (ResponseEmitter) create((BaseResponse) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // A new instance per call keeps one response from overwriting another that is still
        // pending.
        ResponseEmitter responseEmitter = new ResponseEmitter(this.viewModel, completion);
        responseEmitter.response = obj;
        return responseEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BaseResponse baseResponse = (BaseResponse) this.response;
        // The response object itself is published without copying, so observers receive the same
        // instance.
        viewModel.messageState.setValue(baseResponse);
        return Unit.INSTANCE;
    }
}
