/*
 * Continuation for CheckoutSessionRepository.getSession. invokeSuspend saves the resume value in
 * result, sets the sign bit of label so it turns negative, and then calls getSession(null, this).
 */
package app.checkout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueContinuation extends ContinuationImpl {
    public final CheckoutSessionRepository owner;
    public Object result;
    public int label;

    public ValueContinuation(CheckoutSessionRepository checkoutSessionRepository, Continuation continuation) {
        super(continuation);
        this.owner = checkoutSessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getSession(null, this);
    }
}
