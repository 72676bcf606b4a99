/*
 * Continuation frame for ResolveStep.execute: invokeSuspend saves the resumed value in result,
 * sets label's sign bit while keeping its low bits, and calls execute again with itself.
 */
package action2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ResolveStep this$0;

    public ResolveContinuation(ResolveStep resolveStep, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = resolveStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
