/*
 * Suspension state for FavouritesSynchronizer.applyChange, with slots for a product id and a sync
 * action; on resume it saves the result and re-enters applyChange with two nulls and itself.
 */
package app.favourites.sync;

import app.pricing.ProductId;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import favourites.SyncAction;

public final class TypedContinuation extends ContinuationImpl {
    public ProductId productId;
    public SyncAction action;
    public Object result;
    public int label;
    public final FavouritesSynchronizer service;

    public TypedContinuation(FavouritesSynchronizer favouritesSynchronizer, Continuation continuation) {
        super(continuation);
        this.service = favouritesSynchronizer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes; the lower label bits stay.
        this.label |= Integer.MIN_VALUE;
        return this.service.applyChange(null, null, this);
    }
}
