/*
 * Continuation state for OnPressBlock.execute: it stores the suspended locals, the result and the
 * label, and re-enters execute with itself when resumed.
 */
package app.bridge;

import app.retry.RetryValue;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public String L$0;
    public RetryValue L$1;
    public Object result;
    public int label;
    public final OnPressBlock owner;

    public RetryContinuation(OnPressBlock onPressBlock, ContinuationImpl continuation) {
        super(continuation);
        this.owner = onPressBlock;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags this call as a resume, and execute is then re-entered with
        // null arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, this);
    }
}
