/*
 * Keeps the CartFetcher, the label and the last resumed value between fetchCart suspensions.
 */
package app.cart7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The generated Continuation class for CartFetcher.fetchCart */
public final class SuspendCallContinuation extends ContinuationImpl {
    public final CartFetcher owner;
    public int label;
    public Object result;

    public SuspendCallContinuation(CartFetcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in the sign bit, keeping label's low bits, before fetchCart is re-entered with a
        // null argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchCart(null, this);
    }
}
