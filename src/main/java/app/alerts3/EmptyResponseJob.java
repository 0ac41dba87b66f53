package app.alerts3;

import A7.d_2;
import C7.i_2;
import I7.e_2;
import L7.a_2;
import com.gallevio.firehouse.model.network.response.BaseResponse;
import w7.p_2;

/**
 * Success callback that ignores the response and only completes. Each call runs on a fresh copy
 * with arity 2.
 */
public final class EmptyResponseJob extends i_2 implements e_2 {
    @Override
    public final Object j(Object value, Object completion) {
        BaseResponse response = (BaseResponse) value;
        EmptyResponseJob job = (EmptyResponseJob) m((d_2) completion, response);
        p_2 unit = p_2.a;
        job.q(unit);
        return unit;
    }

    @Override
    public final d_2 m(d_2 completion, Object value) {
        return new EmptyResponseJob(2, completion);
    }

    @Override
    public final Object q(Object result) {
        a_2.R(result);

        return p_2.a;
    }

    public EmptyResponseJob(int arity, d_2 completion) {
        super(arity, completion);
    }
}
