/*
 * Success callback for a user request on MainViewModel: it hides loading and puts the
 * ExtendedUserResponse on loadingLiveData. The response arrives as invoke's first argument and is
 * kept on the instance that create builds, and invokeSuspend reads it from there. invoke returns
 * Unit.
 */
package app.alerts3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.util.Utils;
import com.gallevio.firehouse.model.network.response.ExtendedUserResponse;

public final class StoreUserResponse extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;
    public final MainViewModel viewModel;

    public StoreUserResponse(MainViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object argument, Object completion) {
        // The cast requires an ExtendedUserResponse; an argument of any other type fails here with
        // ClassCastException.
        StoreUserResponse storeUserResponse = (StoreUserResponse) this.create((ExtendedUserResponse) argument, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        storeUserResponse.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Utils.throwOnFailure(result);
        ExtendedUserResponse userResponse = (ExtendedUserResponse) this.response;
        MainViewModel mainViewModel = this.viewModel;
        mainViewModel.hideLoading();
        // Loading is hidden before publishing, so observers of loadingLiveData get the response
        // after the loading state is already cleared.
        mainViewModel.loadingLiveData.setValue(userResponse);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        StoreUserResponse storeUserResponse = new StoreUserResponse(this.viewModel, completion);
        storeUserResponse.response = value;
        return storeUserResponse;
    }
}
