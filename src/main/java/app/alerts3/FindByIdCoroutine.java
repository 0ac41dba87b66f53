/*
 * Looks up the profile for a Call's bestProfileId in the lookupRepo of an AlertSettingsViewModel.
 * The result is null when the call is null or has no profile id, and otherwise it is whatever
 * ProfileQueriesKt.getProfile returns.
 */
package app.alerts3;

import app.account.sync.ProfileQueriesKt;
import app.email.Call;
import app.util.Utils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FindByIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Call call;
    public final AlertSettingsViewModel viewModel;

    public FindByIdCoroutine(Call call, AlertSettingsViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.call = call;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object argument, Object completion) {
        // Unlike the number-list bodies, invoke returns invokeSuspend's value here, so the caller
        // receives the profile result or null.
        return ((FindByIdCoroutine) this.create((CoroutineScope) argument, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FindByIdCoroutine(this.call, this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Utils.throwOnFailure(result);
        Call call = this.call;
        if (call != null) {
            Number profileId = call.bestProfileId;
            if (profileId != null) {
                // longValue works for any Number subtype, and a fractional value is truncated, so
                // 12.9 would become 12.
                return ProfileQueriesKt.getProfile(this.viewModel.lookupRepo, profileId.longValue());
            }
        }

        return null;
    }
}
