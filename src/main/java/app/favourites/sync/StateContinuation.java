/*
 * Keeps the suspended state of FavouritesSyncObserver.onFavouritesChanged, including a
 * FlowCollector slot; invokeSuspend records the resumed value and calls onFavouritesChanged with
 * null and this continuation.
 */
package app.favourites.sync;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public Object result;
    public int label;
    public final FavouritesSyncObserver service;

    public StateContinuation(FavouritesSyncObserver favouritesSyncObserver, Continuation continuation) {
        super(continuation);
        this.service = favouritesSyncObserver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so the lower label bits are preserved across the call.
        this.label |= Integer.MIN_VALUE;
        return this.service.onFavouritesChanged(null, this);
    }
}
