package app.alerts3;

import A7.d_2;
import C7.i_2;
import I7.e_2;
import L7.a_2;
import T7.x_2;
import T7.y_2;
import com.gallevio.firehouse.model.network.response.ExtendedUserResponse;
import w7.p_2;

public final class UserResponseJob extends i_2 implements e_2 {
    public Object response;
    public final LoginViewModel repository;
    public final x_2 scope;

    public UserResponseJob(LoginViewModel repository, x_2 scope, d_2 completion) {
        super(2, completion);
        this.repository = repository;
        this.scope = scope;
    }

    @Override
    public final Object j(Object value, Object completion) {
        ExtendedUserResponse response = (ExtendedUserResponse) value;
        UserResponseJob job = (UserResponseJob) m((d_2) completion, response);
        p_2 unit = p_2.a;
        job.q(unit);
        return unit;
    }

    @Override
    public final d_2 m(d_2 completion, Object value) {
        UserResponseJob job = new UserResponseJob(repository, scope, completion);
        job.response = value;
        return job;
    }

    @Override
    public final Object q(Object result) {
        a_2.R(result);
        ExtendedUserResponse response = (ExtendedUserResponse) this.response;
        LoginViewModel repository = this.repository;

        // Loading is hidden and the response is published before branching, so observers see it
        // whatever the result code is.
        repository.hideLoading();
        repository.loginState.f(response);
        x_2 scope = this.scope;
        switch (response.getResponseResult()) {
            // Results 4 and 6 both start RefreshAlertsTask in the same scope that made the
            // request.
            case 4:
            case 6:
                y_2.u(scope, null, 0, new RefreshAlertsTask(repository, null), 3);
                break;
            case 0:
                // For result 0, the retry runs only when the user has no sessions, and
                // loadingState then receives null.
                if (response.getUserSessions().isEmpty()) {
                    y_2.u(scope, null, 0, new RetryRefreshAlertsTask(repository, null), 3);
                    repository.loadingState.f(null);
                }
                break;
            default:
                break;
        }

        return p_2.a;
    }
}
