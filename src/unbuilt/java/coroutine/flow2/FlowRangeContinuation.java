/*
 * Paused state for DefaultFlowOps.collectRange, with fields for a start and an end time. Resuming
 * records the result, sets the sign bit of labelState and calls collectRange with zeros and this
 * object.
 */
package coroutine.flow2;

public final class FlowRangeContinuation extends continuations.Continuation2 {
    public long endTime;
    public int labelState;
    public final DefaultFlowOps owner;
    public Object result;
    public long startTime;

    public FlowRangeContinuation(DefaultFlowOps owner, continuations.Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelState |= Integer.MIN_VALUE;
        return owner.collectRange(0L, 0L, this);
    }
}
