/*
 * Continuation for CheckoutConfigRepository.getConfig, with a public CheckoutResponse field named
 * flow that this class never assigns. invokeSuspend stores the resume value, sets the sign bit of
 * label, and calls getConfig(null, this).
 */
package app.checkout;

import checkout2.CheckoutResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public CheckoutResponse flow;
    public final CheckoutConfigRepository owner;
    public Object result;
    public int label;

    public FlowContinuation(CheckoutConfigRepository checkoutConfigRepository, Continuation continuation) {
        super(continuation);
        this.owner = checkoutConfigRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getConfig(null, this);
    }
}
