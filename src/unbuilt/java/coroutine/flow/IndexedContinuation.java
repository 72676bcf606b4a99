/*
 * Continuation for SoftUpdateUseCase.retry, with a public Function1 named block and an int index
 * besides owner, result and label. invokeSuspend saves the resume value, sets the sign bit of
 * label, and calls retry(null, this).
 */
package coroutine.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class IndexedContinuation extends ContinuationImpl {
    public Function1 block;
    public int index;
    public final SoftUpdateUseCase owner;
    public Object result;
    public int label;

    public IndexedContinuation(SoftUpdateUseCase softUpdateUseCase, Continuation continuation) {
        super(continuation);
        this.owner = softUpdateUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.retry(null, this);
    }
}
