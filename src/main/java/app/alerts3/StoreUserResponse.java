package app.alerts3;

import app.util.Utils;
import com.gallevio.firehouse.model.network.response.ExtendedUserResponse;

/**
 * Success handler for the extended user request. It hides loading and posts the response.
 */
public final class StoreUserResponse extends C7.i_2 implements I7.e_2 {
    public Object response;
    public final MainViewModel viewModel;

    public StoreUserResponse(MainViewModel viewModel, A7.d_2 completion) {
        this.viewModel = viewModel;
        super(2, completion);
    }

    @Override
    public final Object j(Object argument, Object completion) {
        StoreUserResponse storeUserResponse = (StoreUserResponse) this.m((A7.d_2) completion, (ExtendedUserResponse) argument);
        w7.p_2 unit = w7.p_2.a;
        storeUserResponse.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object result) {
        Utils.throwOnFailure(result);
        ExtendedUserResponse userResponse = (ExtendedUserResponse) this.response;
        MainViewModel mainViewModel = this.viewModel;
        // Hidden first, so the indicator clears even when observers react to the post below.
        mainViewModel.hideLoading();
        // The whole ExtendedUserResponse is posted, and observers of loadingLiveData receive this
        // object.
        mainViewModel.loadingLiveData.f(userResponse);
        return w7.p_2.a;
    }

    @Override
    public final A7.d_2 m(A7.d_2 completion, Object value) {
        StoreUserResponse storeUserResponse = new StoreUserResponse(this.viewModel, completion);
        storeUserResponse.response = value;
        return storeUserResponse;
    }
}
