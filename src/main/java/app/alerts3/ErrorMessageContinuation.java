package app.alerts3;

import app.email.GroupInvite;

import com.gallevio.firehouse.model.network.response.BaseResponse;

/**
 * Coroutine body that turns a BaseResponse into a GroupInvite event carrying the status code
 * captured at creation.
 */
public final class ErrorMessageContinuation extends C7.i_2 implements I7.e_2 {
    public final int statusCode;
    public Object response;
    public final SplashViewModel viewModel;

    public ErrorMessageContinuation(SplashViewModel splashViewModel, int statusCode, A7.d_2 completion) {
        this.viewModel = splashViewModel;
        this.statusCode = statusCode;
        super(2, completion);
    }

    @Override
    public final Object j(Object obj, Object completion) {
        ErrorMessageContinuation create = (ErrorMessageContinuation) m((A7.d_2) completion, (BaseResponse) obj);
        w7.p_2 unit = w7.p_2.a;
        create.q(unit);
        return unit;
    }

    @Override
    public final A7.d_2 m(A7.d_2 completion, Object obj) {
        // statusCode carries into each new instance; only the stored response differs per call.
        ErrorMessageContinuation continuation = new ErrorMessageContinuation(viewModel, statusCode, completion);
        continuation.response = obj;
        return continuation;
    }

    @Override
    public final Object q(Object obj) {
        L7.a_2.R(obj);
        BaseResponse baseResponse = (BaseResponse) this.response;
        // getResponseDescription is called directly, so a null response throws
        // NullPointerException here.
        viewModel.events.f(new GroupInvite(statusCode, baseResponse.getResponseDescription(), null, 8));
        return w7.p_2.a;
    }
}
