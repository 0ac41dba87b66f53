package app.alerts3;

import A7.d_2;
import C7.i_2;
import I7.e_2;
import L7.a_2;
import T7.x_2;
import app.network.ApiCalls;
import w7.p_2;

/**
 * Sends phone, code and message through StringPrefUpdateJob. A response goes to PostResponseJob,
 * and an error goes to ApiErrorHandler with selector 1.
 */
public final class SubmitFormJob extends i_2 implements e_2 {

    public Object scope;
    public final MainViewModel viewModel;
    public final String phone;
    public final String code;
    public final String message;

    public SubmitFormJob(MainViewModel viewModel, String phone, String code, String message, d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.phone = phone;
        this.code = code;
        this.message = message;
    }

    @Override
    public final Object j(Object value, Object completion) {
        x_2 scope = (x_2) value;
        SubmitFormJob job = (SubmitFormJob) m((d_2) completion, scope);
        p_2 unit = p_2.a;
        job.q(unit);
        return unit;
    }

    @Override
    public final d_2 m(d_2 completion, Object value) {
        // The copy carries all three strings, so the job started from j sees the same input as
        // this one.
        SubmitFormJob job = new SubmitFormJob(this.viewModel, this.phone, this.code, this.message, completion);
        job.scope = value;
        return job;
    }

    @Override
    public final Object q(Object result) {
        a_2.R(result);

        x_2 scope = (x_2) this.scope;
        StringPrefUpdateJob request = new StringPrefUpdateJob(this.viewModel, this.phone, this.code, this.message, null);
        MainViewModel viewModel = this.viewModel;
        PostResponseJob onSuccess = new PostResponseJob(viewModel, null);
        ApiErrorHandler onError = new ApiErrorHandler(viewModel, 1);

        ApiCalls.execute(scope, request, onSuccess, onError);
        return p_2.a;
    }
}
