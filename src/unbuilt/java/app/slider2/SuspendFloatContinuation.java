/*
 * Resumption record for DraggableState.drag, with fields for a map and a float. invokeSuspend
 * stores the result in value, sets the top bit of labelBits, and re-enters drag with two nulls and
 * this object.
 */
package app.slider2;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendFloatContinuation extends ContinuationImpl {
    public final DraggableState this$0;

    public Map L$0;
    public float progress;

    public Object value;
    public int labelBits;

    public SuspendFloatContinuation(DraggableState draggableState, Continuation completion) {
        super(completion);
        this.this$0 = draggableState;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.drag(null, null, this);
    }
}
