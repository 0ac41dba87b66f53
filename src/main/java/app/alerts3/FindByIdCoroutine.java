package app.alerts3;

import app.email.Call;
import app.util.Utils;

/**
 * Looks up the stored record for the call's best profile id through lookupRepo.
 */
public final class FindByIdCoroutine extends C7.i_2 implements I7.e_2 {
    public final Call call;
    public final AlertSettingsViewModel viewModel;

    public FindByIdCoroutine(Call call, AlertSettingsViewModel viewModel, A7.d_2 completion) {
        this.call = call;
        this.viewModel = viewModel;
        super(2, completion);
    }

    @Override
    public final Object j(Object argument, Object completion) {
        return ((FindByIdCoroutine) this.m((A7.d_2) completion, (T7.x_2) argument)).q(w7.p_2.a);
    }

    @Override
    public final A7.d_2 m(A7.d_2 completion, Object value) {
        // The scope argument is not kept; only the call and the view model carry over.
        return new FindByIdCoroutine(this.call, this.viewModel, completion);
    }

    @Override
    public final Object q(Object result) {
        Utils.throwOnFailure(result);
        Call call = this.call;
        // Returns null when there is no call or the call has no bestProfileId.
        if (call != null) {
            Number profileId = call.bestProfileId;
            if (profileId != null) {
                return this.viewModel.lookupRepo.findById(profileId.longValue());
            }
        }

        return null;
    }
}
