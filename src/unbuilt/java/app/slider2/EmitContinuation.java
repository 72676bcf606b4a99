/*
 * Resumption record for ValueEmitter.emit: invokeSuspend keeps the delivered result in value, sets
 * the top bit of labelBits, and calls emit again with null and this object.
 */
package app.slider2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final ValueEmitter this$0;

    public Object value;
    public int labelBits;

    public EmitContinuation(ValueEmitter emitter, Continuation completion) {
        super(completion);
        this.this$0 = emitter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
