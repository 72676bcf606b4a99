package app.checkout;

import coroutines.Continuation2;

public final class ResultContinuation extends Continuation2 {
    public final CheckoutItemsRepository owner;
    public Object result;
    public int label;

    public ResultContinuation(CheckoutItemsRepository checkoutItemsRepository, Continuation2 continuation) {
        super(continuation);
        this.owner = checkoutItemsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume, so getItems skips its fresh-call setup.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getItems(null, null, null, this);
    }
}
