/*
 * Resumption state for FlowStepper.valueStep: it stores the resume result, sets the sign bit of
 * label and calls valueStep again with zero and itself.
 */
package coroutine.flow2;

public final class FlowStepTwoContinuation extends continuations.Continuation2 {
    public int label;
    public final FlowStepper owner;
    public Object value;

    public FlowStepTwoContinuation(FlowStepper owner, continuations.Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        value = result;
        label |= Integer.MIN_VALUE;
        return owner.valueStep(0L, this);
    }
}
