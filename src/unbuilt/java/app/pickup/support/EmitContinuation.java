/*
 * Continuation object for SliderFlow.emit: it keeps the resumed result and a label, and on
 * resumption sets the label's top bit and calls emit again with a null value and itself as the
 * continuation.
 */
package app.pickup.support;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.slider2.SliderFlow;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SliderFlow this$0;

    public EmitContinuation(SliderFlow sliderFlow, Continuation continuation) {
        super(continuation);
        this.this$0 = sliderFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
