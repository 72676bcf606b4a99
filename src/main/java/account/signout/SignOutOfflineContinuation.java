/*
 * Continuation object for SignOutOfflineUseCase.signOut. Each resume stores the delivered value in
 * result, sets the sign bit of state, and passes itself back into that signOut method.
 */
package account.signout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignOutOfflineContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SignOutOfflineUseCase owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed for the suspending method.
        this.state |= Integer.MIN_VALUE;
        // Assignments above must precede this call, since the re-entered method reads them from
        // this object.
        return this.owner.signOut(this);
    }

    public SignOutOfflineContinuation(SignOutOfflineUseCase signOutOfflineUseCase, Continuation continuation) {
        super(continuation);
        this.owner = signOutOfflineUseCase;
    }
}
