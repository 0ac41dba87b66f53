package app.alerts3;

import A7.d_2;
import C7.i_2;
import I7.e_2;
import L7.a_2;
import T7.x_2;
import app.dispatch.ActionDispatcher;
import app.network.ApiCalls;
import w7.p_2;

/**
 * Sends phone and code through ApiRequestJob. Success goes to ProfileResponseJob, which also
 * receives the phone, and errors go to ActionDispatcher.
 */
public final class RequestWithTwoArgsJob extends i_2 implements e_2 {
    public Object scope;
    public final ProfileViewModel viewModel;
    public final String phone;
    public final String code;

    public RequestWithTwoArgsJob(ProfileViewModel viewModel, String phone, String code, d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public final Object j(Object value, Object completion) {
        x_2 scope = (x_2) value;
        RequestWithTwoArgsJob job = (RequestWithTwoArgsJob) m((d_2) completion, scope);
        p_2 unit = p_2.a;
        job.q(unit);
        return unit;
    }

    @Override
    public final d_2 m(d_2 completion, Object value) {
        RequestWithTwoArgsJob job = new RequestWithTwoArgsJob(viewModel, phone, code, completion);
        job.scope = value;
        return job;
    }

    /**
     * This job shows no loading state before the call, so any indicator has to be handled by
     * whoever starts it or by its handlers.
     */
    @Override
    public final Object q(Object result) {
        a_2.R(result);

        x_2 scope = (x_2) this.scope;
        String code = this.code;
        ProfileViewModel viewModel = this.viewModel;
        String phone = this.phone;
        ApiRequestJob request = new ApiRequestJob(viewModel, phone, code, null, 0);
        ProfileResponseJob onSuccess = new ProfileResponseJob(phone, viewModel, null);
        ActionDispatcher onError = new ActionDispatcher(viewModel, 24);

        ApiCalls.execute(scope, request, onSuccess, onError);
        return p_2.a;
    }
}
