/*
 * Error callback of the login screen's requests, built as a Kotlin one-argument lambda. Each call
 * turns the ApiNetworkError it receives into a UiEvent posted on the view model's events live
 * data. The classId given at construction picks the message and whether the loader is hidden.
 */
package app.alerts3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.gallevio.firehouse.network.ApiNetworkError;
import kotlin.Unit;
import app.email.ErrorMessage;
import app.email.UiEvent;

public final class LoginApiErrorHandler extends Lambda implements Function1 {
    public final int classId;
    public final LoginViewModel viewModel;

    public LoginApiErrorHandler(LoginViewModel viewModel, int classId) {
        super(1);
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // classId picks the branch. 0 posts an error event and hides loading; any other value
        // posts a different error event and leaves loading as it is.
        switch (this.classId) {
            case 0: {
                // The cast throws ClassCastException for any value that is not an ApiNetworkError.
                ApiNetworkError error = (ApiNetworkError)value;
                // A null value fails here, reported under the parameter name it, before any event
                // is posted.
                Intrinsics.checkNotNullParameter(error, "it");

                SessionViewModel session = viewModel;
                UiEvent errorEvent = new UiEvent(new ErrorMessage(null, null, error, 3));
                session.getEvents().setValue(errorEvent);

                session.hideLoading();
                return Unit.INSTANCE;
            }
            default: {
                ApiNetworkError error = (ApiNetworkError)value;
                Intrinsics.checkNotNullParameter(error, "it");

                viewModel.getEvents().setValue(new UiEvent(new ErrorMessage(2131951842, null, error, 2)));
                return Unit.INSTANCE;
            }
        }
    }
}
