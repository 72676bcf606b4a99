/*
 * Continuation for SubmitCheckoutUseCase.submitOrder, with a public FormFailureType field named
 * flow. invokeSuspend saves the resume value, sets the sign bit of label, and calls
 * submitOrder(null, null, this).
 */
package app.checkout;

import checkout2.FormFailureType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {
    public FormFailureType flow;
    public final SubmitCheckoutUseCase owner;
    public Object result;
    public int label;

    public SourceContinuation(SubmitCheckoutUseCase submitCheckoutUseCase, Continuation continuation) {
        super(continuation);
        this.owner = submitCheckoutUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitOrder(null, null, this);
    }
}
