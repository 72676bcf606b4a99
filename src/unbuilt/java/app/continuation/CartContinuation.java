/*
 * Holds the state of a suspended CheckoutRepository.loadCart call: a count, the last resumed value
 * and the step label, and re-enters loadCart when the coroutine resumes.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CartContinuation extends ContinuationImpl {
    public int count;
    public Object result;
    public final CheckoutRepository owner;
    public int label;

    public CartContinuation(CheckoutRepository checkoutRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = checkoutRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption, so loadCart continues from its stored step
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadCart(null, this);
    }
}
