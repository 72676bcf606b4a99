/*
 * Abstract Binder base for the receiver service; asInterface turns any IBinder into an
 * IReceiverService.
 */
package app.pellero.receiver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReceiverServiceStub extends Binder implements IReceiverService {
    public static final int interfaceId = 0;

    public static IReceiverService asInterface(IBinder binder) {
        // A binder in the same process returns its local interface, which is used directly;
        // otherwise a new ReceiverServiceProxy wraps the binder.
        IInterface iface = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
        if (iface != null && (iface instanceof IReceiverService)) {
            return (IReceiverService) iface;
        }
        ReceiverServiceProxy proxy = new ReceiverServiceProxy();
        proxy.remote = binder;
        return proxy;
    }
}
