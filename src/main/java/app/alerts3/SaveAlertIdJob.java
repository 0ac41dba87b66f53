/*
 * Writes the owner's current alert unit id into its SavedStateHandle under KEY_ALERT_UNIT_ID.
 * invoke builds a copy through create and runs invokeSuspend on it at once. The id is boxed as a
 * Long, or null when no alert is set.
 */
package app.alerts3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.email.AlertUnit;
import kotlin.Unit;

public final class SaveAlertIdJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlertViewModel2 owner;

    public SaveAlertIdJob(AlertViewModel2 owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope scope = (CoroutineScope) value;
        SaveAlertIdJob job = (SaveAlertIdJob) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only owner is copied. invokeSuspend reads owner.alert when it runs, not when the job was created.
        return new SaveAlertIdJob(owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value throws before anything is saved.
        ResultKt.throwOnFailure(result);

        AlertViewModel2 owner = this.owner;
        String key = "KEY_ALERT_UNIT_ID";
        androidx.lifecycle.SavedStateHandle savedState = owner.savedState;
        AlertUnit alert = owner.alert;

        // When owner.alert is null, null is stored, so a later read gets null rather than an
        // earlier id such as 42.
        savedState.set(key, alert != null ? new Long(alert.unitId) : null);

        return Unit.INSTANCE;
    }
}
