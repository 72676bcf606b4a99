/*
 * Continuation for resuming SheetNestedScrollConnection.settleVelocity, keeping the resumed result
 * and state bits between suspensions.
 */
package app.sheet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend method invocation continuation.
 */
public final class SuspendCollapseContinuation extends ContinuationImpl {
    public final SheetNestedScrollConnection owner;
    public long startTime;
    public Object result;
    public int stateBits;

    public SuspendCollapseContinuation(SheetNestedScrollConnection owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of stateBits is set before re-entering settleVelocity with a zero first
        // argument and this continuation.
        this.stateBits |= Integer.MIN_VALUE;
        return owner.settleVelocity(0, this);
    }
}
