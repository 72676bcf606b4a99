package app.flow3;

import vf0.Continuation2;

public final class SuspendingContinuation extends Continuation2 {
    public SuspendingCall savedOwner;
    public Object result;
    public int label;
    public final SuspendingCall owner;

    public SuspendingContinuation(SuspendingCall owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits of label, then re-enters the owner with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.call(null, this);
    }
}
