package app.alerts3;

import A7.d_2;
import C7.i_2;
import I7.e_2;
import L7.a_2;
import com.gallevio.firehouse.model.network.response.RegisterResponse;
import w7.p_2;

public final class RegisterResponseJob extends i_2 implements e_2 {
    public Object response;
    public final SetupViewModel viewModel;

    public RegisterResponseJob(SetupViewModel viewModel, d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object j(Object value, Object completion) {
        RegisterResponse response = (RegisterResponse) value;
        RegisterResponseJob job = (RegisterResponseJob) m((d_2) completion, response);
        p_2 unit = p_2.a;
        job.q(unit);
        return unit;
    }

    @Override
    public final d_2 m(d_2 completion, Object value) {
        // Each run gets a copy that carries the response, and the original job is left without
        // one.
        RegisterResponseJob job = new RegisterResponseJob(this.viewModel, completion);
        job.response = value;
        return job;
    }

    @Override
    public final Object q(Object result) {
        a_2.R(result);

        RegisterResponse response = (RegisterResponse) this.response;
        SetupViewModel viewModel = this.viewModel;

        // Loading is hidden before events3 receives the response, whatever the response holds.
        viewModel.hideLoading();
        viewModel.events3.f(response);
        return p_2.a;
    }
}
