/*
 * Continuation object for SignOutUseCase.signOut. On resume it stores the incoming value in
 * result, sets the sign bit of state, and re-enters signOut with itself.
 */
package account.signout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignOutContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SignOutUseCase owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed for the suspending method.
        this.state |= Integer.MIN_VALUE;
        // Result and state are written first because signOut reads them from this object when it
        // is re-entered.
        return this.owner.signOut(this);
    }

    public SignOutContinuation(SignOutUseCase signOutUseCase, Continuation continuation) {
        super(continuation);
        this.owner = signOutUseCase;
    }
}
