/*
 * Continuation that, when resumed, records the result, sets label's top bit and re-enters
 * owner.animateOffset with 0L and this frame.
 */
package app.pullrefresh;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AnimateOffsetStep owner;

    public ValueContinuation(AnimateOffsetStep animateOffsetStep, ContinuationImpl continuation) {
        super(continuation);
        this.owner = animateOffsetStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.animateOffset(0L, this);
    }
}
