package app.alerts3;

import J7.k_2;
import J7.l_2;
import I7.c_2;
import com.gallevio.firehouse.network.ApiNetworkError;
import w7.p_2;
import app.email.ErrorMessage;
import app.email.UiEvent;

public final class ApiErrorHandler2 extends l_2 implements c_2 {
    public final int classId;
    public final LoginViewModel viewModel;

    public ApiErrorHandler2(LoginViewModel viewModel, int classId) {
        super(1);
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object k(Object value) {
        // classId picks the branch. 0 posts an error event and hides loading; any other value
        // posts a different error event and leaves loading as it is.
        switch (this.classId) {
            case 0: {
                ApiNetworkError error = (ApiNetworkError)value;
                k_2.f(error, "it");

                SessionViewModel session = viewModel;
                UiEvent errorEvent = new UiEvent(new ErrorMessage(null, null, error, 3));
                session.events.f(errorEvent);

                session.hideLoading();
                return p_2.a;
            }
            default: {
                ApiNetworkError error = (ApiNetworkError)value;
                k_2.f(error, "it");

                viewModel.events.f(new UiEvent(new ErrorMessage(2131951842, null, error, 2)));
                return p_2.a;
            }
        }
    }
}
