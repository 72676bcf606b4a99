/*
 * Resumption state for OnDragBlock.onDrag. On resume it stores the result, sets the sign bit of
 * label, and re-enters onDrag on the owner with null, 0 and this object.
 */
package lazy.scroll;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepResumeContinuation extends ContinuationImpl {

    public final OnDragBlock owner;
    public int label;

    public Object result;

    public StepResumeContinuation(OnDragBlock object, ContinuationImpl continuation) {
        super(continuation);
        owner = object;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label = label | Integer.MIN_VALUE;
        return owner.onDrag(null, 0.0F, this);
    }
}
