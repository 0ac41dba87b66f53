package app.alerts3;

import A7.d_2;
import C7.i_2;
import I7.e_2;
import L7.a_2;
import T7.x_2;
import app.network.ApiCalls;
import w7.p_2;

public final class UserLoadJob extends i_2 implements e_2 {
    public Object scope;
    public final LoginViewModel repository;

    public UserLoadJob(LoginViewModel repository, d_2 completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Object j(Object value, Object completion) {
        x_2 scope = (x_2) value;
        UserLoadJob job = (UserLoadJob) m((d_2) completion, scope);
        p_2 unit = p_2.a;
        job.q(unit);
        return unit;
    }

    @Override
    public final d_2 m(d_2 completion, Object value) {
        UserLoadJob job = new UserLoadJob(repository, completion);
        job.scope = value;
        return job;
    }

    @Override
    public final Object q(Object result) {
        a_2.R(result);

        x_2 scope = (x_2) this.scope;
        LoginViewModel repository = this.repository;

        // Loading is shown before the call. UserResponseJob and ApiErrorHandler2 with selector 0
        // both hide it again.
        repository.showLoading();
        ApiRequestJob request = new ApiRequestJob(repository, null);
        // The request scope is passed on, so follow-up refresh tasks start in the same scope.
        UserResponseJob user = new UserResponseJob(repository, scope, null);
        ApiErrorHandler2 error = new ApiErrorHandler2(repository, 0);

        ApiCalls.execute(scope, request, user, error);
        return p_2.a;
    }
}
