/*
 * Success callback for a registration call. invoke makes a copy through create that holds the
 * RegisterResponse, then runs invokeSuspend on it. invokeSuspend hides the loader and sets the
 * response on the SetupViewModel's events2.
 */
package app.alerts3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import com.gallevio.firehouse.model.network.response.RegisterResponse;
import kotlin.Unit;

public final class RegisterResponseJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;
    public final SetupViewModel viewModel;

    public RegisterResponseJob(SetupViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        RegisterResponse response = (RegisterResponse) value;
        RegisterResponseJob job = (RegisterResponseJob) create(response, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        RegisterResponseJob job = new RegisterResponseJob(this.viewModel, completion);
        // Only the copy holds the response, so the instance registered as a callback keeps
        // response null.
        job.response = value;
        return job;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        RegisterResponse response = (RegisterResponse) this.response;
        SetupViewModel viewModel = this.viewModel;

        // The loader is hidden before observers of events2 are notified.
        viewModel.hideLoading();
        // setValue needs the main thread.
        viewModel.events2.setValue(response);
        return Unit.INSTANCE;
    }
}
