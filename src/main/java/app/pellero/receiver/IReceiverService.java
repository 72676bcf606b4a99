/*
 * Binder interface type for the receiver service, declaring nothing beyond IInterface.
 */
package app.pellero.receiver;

import android.os.IInterface;

public interface IReceiverService extends IInterface {
}
