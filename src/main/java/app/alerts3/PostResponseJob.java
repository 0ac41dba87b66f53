/*
 * Success callback that puts a BaseResponse into MainViewModel.errorLiveData. create makes a job
 * that holds the response, and invokeSuspend reads it back, casts it and sets it on the LiveData.
 */
package app.alerts3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import com.gallevio.firehouse.model.network.response.BaseResponse;
import kotlin.Unit;

public final class PostResponseJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;
    public final MainViewModel viewModel;

    public PostResponseJob(MainViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    /**
     * Runs invokeSuspend on a copy that holds the response, so the instance this is called on keeps
     * no response of its own.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        BaseResponse response = (BaseResponse) value;
        PostResponseJob job = (PostResponseJob) create(response, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PostResponseJob job = new PostResponseJob(viewModel, completion);
        // Only the copy gets the response, so invokeSuspend run on a job built directly by the
        // constructor would set null.
        job.response = value;
        return job;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // The cast fails with ClassCastException if create received something other than a
        // BaseResponse.
        BaseResponse response = (BaseResponse) this.response;
        androidx.lifecycle.MutableLiveData errorLiveData = this.viewModel.errorLiveData;

        // setValue notifies observers synchronously and requires the main thread, so this callback
        // must be resumed there.
        errorLiveData.setValue(response);
        return Unit.INSTANCE;
    }
}
