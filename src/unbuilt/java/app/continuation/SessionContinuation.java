/*
 * Keeps the state of a suspended CheckoutRepository.loadSession call: the last resumed value and
 * the step label.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public Object result;
    public final CheckoutRepository owner;
    public int label;

    public SessionContinuation(CheckoutRepository checkoutRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = checkoutRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, leaving its low bits intact, and re-enters loadSession with
        // this object so that it continues from the stored step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSession(this);
    }
}
