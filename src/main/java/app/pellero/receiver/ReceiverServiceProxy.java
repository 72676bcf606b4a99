/*
 * Client-side Binder proxy that sends a Bundle to the remote receiver service and returns the int
 * it replies with. ReceiverServiceStub.asInterface creates it and sets remote, which must be set
 * before sendBundle runs.
 */
package app.pellero.receiver;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReceiverServiceProxy implements IReceiverService {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final int sendBundle(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
            // The 1 marks a non-null Bundle ahead of its contents in the parcel.
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
            boolean transact = remote.transact(1, data, reply, 0);
            if (!transact) {
                int i = ReceiverServiceStub.interfaceId;
            }
            // Rethrows any exception the remote side wrote, before the int result is read.
            reply.readException();
            return reply.readInt();
        } finally {
            // Both parcels go back to the pool even when transact or a read throws.
            reply.recycle();
            data.recycle();
        }
    }
}
