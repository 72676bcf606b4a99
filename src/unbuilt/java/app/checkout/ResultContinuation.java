/*
 * Continuation for CheckoutItemsRepository.getItems. invokeSuspend keeps the resume value in
 * result, ORs Integer.MIN_VALUE into label, and then calls getItems with three null arguments and
 * this object.
 */
package app.checkout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public final CheckoutItemsRepository owner;
    public Object result;
    public int label;

    public ResultContinuation(CheckoutItemsRepository checkoutItemsRepository, Continuation continuation) {
        super(continuation);
        this.owner = checkoutItemsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getItems(null, null, null, this);
    }
}
