/*
 * Continuation that stores the value it resumes with and re-enters SuspendingCall.call with
 * itself; label and the public fields carry state between those calls.
 */
package app.flow3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public SuspendingCall savedOwner;
    public Object result;
    public int label;
    public final SuspendingCall owner;

    public SuspendingContinuation(SuspendingCall owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the low bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.call(null, this);
    }
}
