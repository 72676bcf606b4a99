package app.checkout;

import coroutines.Continuation2;

public final class ValueContinuation extends Continuation2 {
    public final CheckoutSessionRepository owner;
    public Object result;
    public int label;

    public ValueContinuation(CheckoutSessionRepository checkoutSessionRepository, Continuation2 continuation) {
        super(continuation);
        this.owner = checkoutSessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; getSession continues at the stored label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getSession(null, this);
    }
}
