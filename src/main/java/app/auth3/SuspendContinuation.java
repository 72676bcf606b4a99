/*
 * Holds the resumption state for TokenRefresher.refreshToken, namely the value it resumes with and
 * an int label, and re-enters refreshToken with this continuation when resumed.
 */
package app.auth3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public final TokenRefresher stateMachine;
    public Object result;
    public int label;

    public SuspendContinuation(TokenRefresher stateMachine, Continuation continuation) {
        super(continuation);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping its lower bits unchanged.
        this.label |= 0x80000000;
        return stateMachine.refreshToken(null, this);
    }
}
