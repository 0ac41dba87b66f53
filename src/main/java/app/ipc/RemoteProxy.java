/*
 * Minimal Binder client proxy that wraps a remote IBinder, with one helper that sends a prepared
 * parcel and waits for the reply.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy implements IInterface {
    public final IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public RemoteProxy(IBinder binder) {
        this.binder = binder;
    }

    // Sends the parcel with the given code and recycles both parcels afterwards.
    public final void transactVoid(Parcel parcel, int transactionCode) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes this a blocking two-way call; readException rethrows any exception the
            // remote side wrote into the reply.
            this.binder.transact(transactionCode, parcel, reply, 0);
            reply.readException();
        } finally {
            // Recycling in finally runs even when transact or readException throws, so the caller
            // must not touch the data parcel afterwards.
            parcel.recycle();
            reply.recycle();
        }
    }
}
