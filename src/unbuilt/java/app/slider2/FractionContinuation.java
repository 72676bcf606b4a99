/*
 * Resumption record for SliderState.animateTo: invokeSuspend stores the incoming result in value,
 * sets the top bit of labelBits, and re-enters animateTo with null, 0 and this object.
 */
package app.slider2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FractionContinuation extends ContinuationImpl {
    public final SliderState this$0;

    public Object value;
    public int labelBits;

    public FractionContinuation(SliderState state, Continuation completion) {
        super(completion);
        this.this$0 = state;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.animateTo(null, 0.0f, this);
    }
}
