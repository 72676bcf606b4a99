/*
 * Resumption record for SliderState.settle: invokeSuspend saves the result, sets the top bit of
 * labelBits, and calls settle again with null and this object. L$0 holds one further object.
 */
package app.slider2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueContinuation extends ContinuationImpl {
    public final SliderState this$0;

    public Object L$0;
    public Object result;
    public int labelBits;

    public ValueContinuation(SliderState state, Continuation completion) {
        super(completion);
        this.this$0 = state;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.settle(null, this);
    }
}
