package app.favourites.sync;

import app.di.FavouritesFlowCollector;

import coroutines.Continuation2;

public final class StateContinuation extends Continuation2 {
    /**
     * Holds the collector across suspension.
     */
    public FavouritesFlowCollector collector;
    public Object result;
    public int label;
    public final FavouritesSyncObserver service;

    public StateContinuation(FavouritesSyncObserver favouritesSyncObserver, Continuation2 continuation2) {
        super(continuation2);
        this.service = favouritesSyncObserver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit on label, then re-enters onFavouritesChanged with null and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        Object coroutineCtx = this.service.onFavouritesChanged(null, this);
        return coroutineCtx;
    }
}
