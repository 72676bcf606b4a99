/*
 * Continuation for resuming SheetNestedScrollConnection.settleFling, keeping the resumed result
 * and state bits between suspensions.
 */
package app.sheet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend method invocation continuation.
 */
public final class SuspendMeasureContinuation extends ContinuationImpl {
    public final SheetNestedScrollConnection owner;
    public long startTime;
    public Object result;
    public int stateBits;

    public SuspendMeasureContinuation(SheetNestedScrollConnection owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of stateBits is set before re-entering settleFling with two zero arguments
        // and this continuation.
        this.stateBits |= Integer.MIN_VALUE;
        return owner.settleFling(0, 0, this);
    }
}
