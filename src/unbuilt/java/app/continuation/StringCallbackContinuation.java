/*
 * Keeps the state of a suspended ValueLoader.load call: the resumed value and the step label
 * between suspensions.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringCallbackContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ValueLoader owner;

    public StringCallbackContinuation(ValueLoader valueLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = valueLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this as a resumption, so load picks up at the recorded step
        // when handed this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
