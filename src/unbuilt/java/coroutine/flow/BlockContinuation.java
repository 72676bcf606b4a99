/*
 * Continuation for SoftUpdateUseCase.execute, with a public Function1 field named block.
 * invokeSuspend records the resume value in result, sets the sign bit of label, and then calls
 * execute with two nulls and this object.
 */
package coroutine.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class BlockContinuation extends ContinuationImpl {
    public Function1 block;
    public final SoftUpdateUseCase owner;
    public Object result;
    public int label;

    public BlockContinuation(SoftUpdateUseCase softUpdateUseCase, Continuation continuation) {
        super(continuation);
        this.owner = softUpdateUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
