/*
 * Resume record for FavouritesSynchronizer.handleRequest: invokeSuspend stores the result and
 * calls handleRequest back with three null arguments and this object.
 */
package app.favourites.sync;

import app.pricing.ProductId;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public ProductId productId;
    public Object result;
    public int label;
    public final FavouritesSynchronizer service;

    public StepContinuation(FavouritesSynchronizer favouritesSynchronizer, Continuation continuation) {
        super(continuation);
        this.service = favouritesSynchronizer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit with OR leaves every lower bit of label as it was.
        this.label |= Integer.MIN_VALUE;
        return this.service.handleRequest(null, null, null, this);
    }
}
