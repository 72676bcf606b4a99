/*
 * Resumption state for DefaultFlowOps.emitValue, with a field for a sample time. Resuming records
 * the result, sets the sign bit of labelState and calls emitValue with zero and itself.
 */
package coroutine.flow2;

public final class FlowValueContinuation extends continuations.Continuation2 {
    public long sampleTime;
    public int labelState;
    public final DefaultFlowOps owner;
    public Object result;

    public FlowValueContinuation(DefaultFlowOps owner, continuations.Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelState |= Integer.MIN_VALUE;
        return owner.emitValue(0L, this);
    }
}
