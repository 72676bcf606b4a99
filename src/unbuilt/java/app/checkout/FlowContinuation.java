package app.checkout;

import checkout2.CheckoutResponse;

import coroutines.Continuation2;

public final class FlowContinuation extends Continuation2 {
    public CheckoutResponse flow;
    public final CheckoutConfigRepository owner;
    public Object result;
    public int label;

    public FlowContinuation(CheckoutConfigRepository checkoutConfigRepository, Continuation2 continuation) {
        super(continuation);
        this.owner = checkoutConfigRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; getConfig then branches on the remaining label bits.
        this.label |= Integer.MIN_VALUE;
        // The null argument is ignored on resume; the saved flow field holds the state.
        return this.owner.getConfig(null, this);
    }
}
