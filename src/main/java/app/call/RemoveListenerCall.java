/*
 * A queued entry of kind 4 that removes the value stored under the null key of the connection's
 * listeners map, then completes its source with FALSE. shouldAutoResolve and getFeatures return
 * false and null only while that key holds nothing; otherwise they throw ClassCastException.
 * removeListener throws the same way when the removal returned a value. run turns remote failures
 * into an ApiFailure, and trackCompletion records nothing.
 */
package app.call;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.api.errors.ApiFailure;
import app.api.features.RequiredFeature;
import app.data.EmailRepository;
import app.tasks.CompletionSource;

import com.google.android.gms.common.api.Status;

public final class RemoveListenerCall extends AddressEntry {
    public final CompletionSource completer;

    public RemoveListenerCall(CompletionSource source) {
        super(4);
        this.completer = source;
    }

    @Override
    public final boolean shouldAutoResolve(ApiConnection connection) {
        if (connection.listeners.get(null) == null) {
            return false;
        } else {
            throw new ClassCastException();
        }
    }

    @Override
    public final RequiredFeature[] getFeatures(ApiConnection connection) {
        if (connection.listeners.get(null) == null) {
            return null;
        } else {
            throw new ClassCastException();
        }
    }

    @Override
    public final void reportStatus(Status status) {
        this.completer.fail(new ApiFailure(status));
    }

    @Override
    public final void reportException(RuntimeException runtimeException) {
        this.completer.fail(runtimeException);
    }

    @Override
    public final void run(ApiConnection connection) throws DeadObjectException {

        try {
            // keeps the checked catch clauses below compilable
            if (false) {
                throw (DeadObjectException) null;
            }
            removeListener(connection);
        } catch (DeadObjectException e) {
            // Unlike AutoResolveCall, a dead connection first fails the source with its status and
            // then rethrows to the caller.
            reportStatus(AddressEntry.statusFor(e));
            throw e;
        } catch (RemoteException e) {
            reportStatus(AddressEntry.statusFor(e));
        } catch (RuntimeException e) {
            this.completer.fail(e);
        }
    }

    @Override
    public final void trackCompletion(EmailRepository emailRepository, boolean flag) {
    }

    public final void removeListener(ApiConnection connection) {
        if (connection.listeners.remove(null) != null) {
            throw new ClassCastException();
        }
        // Reached only when nothing was stored under the null key. For example, on an empty
        // listeners map the source completes with FALSE.
        this.completer.complete(Boolean.FALSE);
    }
}
