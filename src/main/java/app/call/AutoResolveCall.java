/*
 * Wraps a call spec as a queued entry that runs a remote call against a connection and settles a
 * CompletionSource with the outcome. run unwraps params.delegate twice to reach the RemoteCall and
 * executes it with the connection's client. A RemoteException becomes a Status through
 * AddressEntry.statusFor and then a failure through reportStatus. A RuntimeException fails the
 * source directly, and a DeadObjectException goes back to the caller. trackCompletion records the
 * source in the repository's pending map and attaches a listener to its task.
 */
package app.call;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.api.errors.ApiFailure;
import app.api.errors.ResolvableApiFailure;
import app.api.features.RequiredFeature;
import app.common.ExceptionMapper;
import app.data.CompletionListener;
import app.data.EmailRepository;
import app.tasks.CompletionSource;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class AutoResolveCall extends AddressEntry {

    public final CompletionSource completer;
    public final CallSpec params;
    public final ExceptionMapper features;

    public AutoResolveCall(int kind, CallSpec spec, CompletionSource source, ExceptionMapper mapper) {
        super(kind);
        this.completer = source;
        this.params = spec;
        this.features = mapper;
        // The check runs after the fields are assigned. Kind 2 together with
        // autoResolveMissingFeatures set to true throws IllegalArgumentException, and any other
        // combination constructs normally.
        if (kind == 2 && spec.autoResolveMissingFeatures) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final boolean shouldAutoResolve(ApiConnection connection) {
        return this.params.autoResolveMissingFeatures;
    }

    @Override
    public final RequiredFeature[] getFeatures(ApiConnection connection) {
        return (RequiredFeature[]) this.params.features;
    }

    @Override
    public final void reportStatus(Status status) {
        // Calling getClass acts as a null check: a null mapper throws NullPointerException before
        // the source is failed.
        this.features.getClass();
        // A status whose p field is non-null fails the source with a ResolvableApiFailure.
        // Otherwise it fails with a plain ApiFailure.
        this.completer.fail(status.p != null ? new ResolvableApiFailure(status) : new ApiFailure(status));
    }

    @Override
    public final void reportException(RuntimeException runtimeException) {
        this.completer.fail(runtimeException);
    }

    @Override
    public final void run(ApiConnection connection) throws DeadObjectException {

        CompletionSource source = this.completer;
        try {
            // keeps the checked catch clauses below compilable
            if (false) {
                throw (DeadObjectException) null;
            }
            ((RemoteCall) ((CallSpec) this.params.delegate).delegate).execute(connection.client, source);
        } catch (DeadObjectException e) {
            // The exception is rethrown without failing the source, so the caller handles the dead
            // connection. This clause must stay ahead of the RemoteException clause, because
            // DeadObjectException is a subclass of RemoteException.
            throw e;
        } catch (RemoteException e) {
            reportStatus(AddressEntry.statusFor(e));
        } catch (RuntimeException e) {
            source.fail(e);
        }
    }

    @Override
    public final void trackCompletion(EmailRepository emailRepository, boolean flag) {
        Map<CompletionSource, Boolean> map = (Map<CompletionSource, Boolean>) emailRepository.pending;
        CompletionSource source = this.completer;
        // The flag is recorded under this source before the listener is attached. The listener is
        // built with code 5, the repository and the same source.
        map.put(source, Boolean.valueOf(flag));
        source.task.addListener(new CompletionListener(5, emailRepository, source));
    }

}
