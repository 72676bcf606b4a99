/*
 * Resumption record for OnDragBlock.collect, with a field for a map. invokeSuspend stores the
 * result in value, sets the top bit of labelBits, and calls collect again with null and this
 * object.
 */
package app.slider2;

import flow.OnDragBlock;

import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendMapContinuation extends ContinuationImpl {
    public final OnDragBlock this$0;

    public Map L$0;
    public Object value;
    public int labelBits;

    public SuspendMapContinuation(OnDragBlock block, Continuation completion) {
        super(completion);
        this.this$0 = block;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
