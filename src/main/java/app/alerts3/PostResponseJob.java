package app.alerts3;

import A7.d_2;
import C7.i_2;
import I7.e_2;
import L7.a_2;
import com.gallevio.firehouse.model.network.response.BaseResponse;
import w7.p_2;

public final class PostResponseJob extends i_2 implements e_2 {
    public Object response;
    public final MainViewModel viewModel;

    public PostResponseJob(MainViewModel viewModel, d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    /**
     * Runs q on a copy that holds the response, so the instance this is called on keeps no
     * response of its own.
     */
    @Override
    public final Object j(Object value, Object completion) {
        BaseResponse response = (BaseResponse) value;
        PostResponseJob job = (PostResponseJob) m((d_2) completion, response);
        p_2 unit = p_2.a;
        job.q(unit);
        return unit;
    }

    @Override
    public final d_2 m(d_2 completion, Object value) {
        PostResponseJob job = new PostResponseJob(viewModel, completion);
        job.response = value;
        return job;
    }

    @Override
    public final Object q(Object result) {
        a_2.R(result);

        BaseResponse response = (BaseResponse) this.response;
        // MainViewModel's constructor leaves errorLiveData null, so it must be assigned before
        // this job runs.
        androidx.lifecycle.H_2 errorLiveData = this.viewModel.errorLiveData;

        errorLiveData.f(response);
        return p_2.a;
    }
}
