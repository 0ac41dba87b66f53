package app.alerts3;

import app.email.ErrorMessage;
import app.email.UiEvent;
import com.gallevio.firehouse.network.ApiNetworkError;

/**
 * Error callback for MainViewModel requests. switching_field picks the variant, and every variant
 * posts the same error message event carrying the ApiNetworkError.
 */
public final class ApiErrorHandler extends J7.l_2 implements I7.c_2 {
    public final int switching_field;
    public final MainViewModel viewModel;

    public ApiErrorHandler(MainViewModel viewModel, int variant) {
        this.switching_field = variant;
        this.viewModel = viewModel;
        super(1);
    }

    @Override
    public final Object k(Object argument) {
        switch (this.switching_field) {
            case 0: {
                // also hides the loading indicator before reporting the error
                ApiNetworkError error = (ApiNetworkError) argument;
                J7.k_2.f(error, "it");
                this.viewModel.hideLoading();
                androidx.lifecycle.H_2 events = this.viewModel.events;
                ErrorMessage errorMessage = new ErrorMessage(2131951842, null, error, 2);
                events.f(new UiEvent(errorMessage));
                return w7.p_2.a;
            }
            // Any variant other than 0 leaves the loading indicator as it is.
            default: {
                ApiNetworkError error = (ApiNetworkError) argument;
                J7.k_2.f(error, "it");
                androidx.lifecycle.H_2 events = this.viewModel.events;
                ErrorMessage errorMessage = new ErrorMessage(2131951842, null, error, 2);
                events.f(new UiEvent(errorMessage));
                return w7.p_2.a;
            }
        }
    }
}
