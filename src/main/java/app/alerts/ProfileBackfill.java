package app.alerts;

import app.alerts2.SmsProfileManager;

import com.gallevio.firehouse.VyjezdSMS;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launched by the migrations that change the profile data: once the database is open it brings in
 * the bundled profile groups and profiles that are not stored yet (SmsProfileManager.syncProfiles).
 * Several migrations of one upgrade launch it, so the syncs run one after the other.
 */
public final class ProfileBackfill extends SuspendLambda implements Function2<Object, Object, Object> {

    public ProfileBackfill(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProfileBackfill) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProfileBackfill(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        synchronized (ProfileBackfill.class) {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (CoroutineScope scope, Continuation continuation) -> SmsProfileManager.INSTANCE.syncProfiles(VyjezdSMS.instance, continuation));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return Unit.INSTANCE;
    }
}
