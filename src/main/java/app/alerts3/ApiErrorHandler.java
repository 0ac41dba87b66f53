/*
 * Turns an ApiNetworkError into an error event on a MainViewModel, with the variant given at
 * construction deciding whether loading is cleared first. Both paths build the same ErrorMessage
 * from a fixed resource id and the error, and post it wrapped in a UiEvent to the view model's
 * events LiveData.
 */
package app.alerts3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.email.ErrorMessage;
import app.email.UiEvent;
import com.gallevio.firehouse.network.ApiNetworkError;

public final class ApiErrorHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int switching_field;
    public final MainViewModel viewModel;

    public ApiErrorHandler(MainViewModel viewModel, int variant) {
        super(1);
        this.switching_field = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Object argument) {
        // Only variant 0 hides loading. Every other value takes the default branch, which leaves
        // the loading state as it is, so variants 1 and 7 behave the same.
        switch (this.switching_field) {
            case 0: {
                // also hides the loading indicator before reporting the error
                ApiNetworkError error = (ApiNetworkError) argument;
                // The unchecked cast accepts any argument, and a null one fails here with an
                // exception that names the parameter "it".
                Intrinsics.checkNotNullParameter(error, "it");
                this.viewModel.hideLoading();
                androidx.lifecycle.MutableLiveData events = this.viewModel.getEvents();
                ErrorMessage errorMessage = new ErrorMessage(2131951842, null, error, 2);
                // LiveData.setValue must run on the main thread, so this handler has to be invoked
                // there.
                events.setValue(new UiEvent(errorMessage));
                return Unit.INSTANCE;
            }
            default: {
                ApiNetworkError error = (ApiNetworkError) argument;
                Intrinsics.checkNotNullParameter(error, "it");
                androidx.lifecycle.MutableLiveData events = this.viewModel.getEvents();
                ErrorMessage errorMessage = new ErrorMessage(2131951842, null, error, 2);
                events.setValue(new UiEvent(errorMessage));
                return Unit.INSTANCE;
            }
        }
    }
}
