/*
 * Resumption state for FlowStepper.rangeStep: it stores the resume result, sets the sign bit of
 * label and calls rangeStep again with zeros and itself.
 */
package coroutine.flow2;

public final class FlowStepOneContinuation extends continuations.Continuation2 {
    public int label;
    public final FlowStepper owner;
    public Object value;

    public FlowStepOneContinuation(FlowStepper owner, continuations.Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        value = result;
        label |= Integer.MIN_VALUE;
        return owner.rangeStep(0L, 0L, this);
    }
}
