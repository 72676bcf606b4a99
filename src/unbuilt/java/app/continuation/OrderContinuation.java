/*
 * Keeps the state of a suspended CheckoutRepository.loadOrder call: the MarketDetails request, the
 * value delivered on resume and the step label between suspensions.
 */
package app.continuation;

import app.progress.MarketDetails;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderContinuation extends ContinuationImpl {
    public MarketDetails request;
    public Object result;
    public final CheckoutRepository owner;
    public int label;

    public OrderContinuation(CheckoutRepository checkoutRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = checkoutRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, loadOrder gets null as its first argument and this object, and it
        // can tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadOrder(null, this);
    }
}
