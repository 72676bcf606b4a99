/*
 * Continuation object for SignOutUseCase.logoutIgnoringErrors. When resumed, it keeps the
 * delivered value in result, flags state, and calls that method again with itself, so the
 * suspended call can carry on.
 */
package account.signout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LogoutIgnoringErrorsContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SignOutUseCase owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed for the suspending method.
        this.state |= Integer.MIN_VALUE;
        // The owner method gets this same object back, so result and state must be set before this
        // call.
        return this.owner.logoutIgnoringErrors(this);
    }

    public LogoutIgnoringErrorsContinuation(SignOutUseCase signOutUseCase, Continuation continuation) {
        super(continuation);
        this.owner = signOutUseCase;
    }
}
