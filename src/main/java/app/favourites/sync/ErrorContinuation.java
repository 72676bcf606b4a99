/*
 * Holds suspended state for FavouritesSynchronizer.runSynchronizeUseCase; invokeSuspend saves the
 * resumed result and calls that method again with null arguments and this object.
 */
package app.favourites.sync;

import app.pricing.ProductId;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ErrorContinuation extends ContinuationImpl {
    public ProductId productId;
    public Throwable error;
    public Object result;
    public int label;
    public final FavouritesSynchronizer service;

    public ErrorContinuation(FavouritesSynchronizer favouritesSynchronizer, Continuation continuation) {
        super(continuation);
        this.service = favouritesSynchronizer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of label and keeps its lower bits, which flags the call as a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        return this.service.runSynchronizeUseCase(null, null, this);
    }
}
