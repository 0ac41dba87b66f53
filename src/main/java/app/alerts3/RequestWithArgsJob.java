package app.alerts3;

import A7.d_2;
import C7.i_2;
import I7.e_2;
import L7.a_2;
import T7.x_2;
import app.network.ApiCalls;
import w7.p_2;

/**
 * One-shot request job: j makes a fresh copy bound to the given scope, then runs q on that copy.
 */
public final class RequestWithArgsJob extends i_2 implements e_2 {
    public Object scope;
    public final MainViewModel viewModel;
    public final String number;
    public final String code;

    public RequestWithArgsJob(MainViewModel viewModel, String number, String code, d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.number = number;
        this.code = code;
    }

    @Override
    public final Object j(Object value, Object completion) {
        x_2 scope = (x_2) value;
        RequestWithArgsJob job = (RequestWithArgsJob) m((d_2) completion, scope);
        p_2 unit = p_2.a;
        job.q(unit);
        return unit;
    }

    @Override
    public final d_2 m(d_2 completion, Object value) {
        RequestWithArgsJob job = new RequestWithArgsJob(viewModel, number, code, completion);
        job.scope = value;
        return job;
    }

    @Override
    public final Object q(Object result) {
        a_2.R(result);

        x_2 scope = (x_2) this.scope;
        MainViewModel viewModel = this.viewModel;
        // Loading is shown before the call starts. This job never hides it, so that is left to the
        // success or error path.
        viewModel.showLoading();

        ApiRequestJob request = new ApiRequestJob(viewModel, number, code, null, 2);
        MainResultJob onSuccess = new MainResultJob(viewModel, null);
        final ApiErrorHandler onError = new ApiErrorHandler(viewModel, 0);

        ApiCalls.execute(scope, request, onSuccess, onError);
        return p_2.a;
    }
}
