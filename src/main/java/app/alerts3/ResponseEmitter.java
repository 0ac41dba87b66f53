package app.alerts3;

import com.gallevio.firehouse.model.network.response.BaseResponse;

/**
 * Coroutine body that forwards each BaseResponse it receives to the login view model's message
 * state.
 */
public final class ResponseEmitter extends C7.i_2 implements I7.e_2 {
    public Object response;
    public final LoginViewModel viewModel;

    public ResponseEmitter(LoginViewModel loginViewModel, A7.d_2 completion) {
        super(2, completion);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object j(Object obj, Object completion) {
        // Runs a fresh instance bound to the given completion once; the caller always gets unit
        // back.
        ResponseEmitter create = (ResponseEmitter) m((A7.d_2) completion, (BaseResponse) obj);
        w7.p_2 unit = w7.p_2.a;
        create.q(unit);
        return unit;
    }

    @Override
    public final A7.d_2 m(A7.d_2 completion, Object obj) {
        ResponseEmitter responseEmitter = new ResponseEmitter(this.viewModel, completion);
        responseEmitter.response = obj;
        return responseEmitter;
    }

    @Override
    public final Object q(Object obj) {
        L7.a_2.R(obj);
        BaseResponse baseResponse = (BaseResponse) this.response;
        viewModel.messageState.f(baseResponse);
        return w7.p_2.a;
    }
}
