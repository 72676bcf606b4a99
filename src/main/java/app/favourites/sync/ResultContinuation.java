/*
 * Resume state for FavouritesLoader.loadFavourites: invokeSuspend saves the result it receives and
 * calls loadFavourites again with null and this object.
 */
package app.favourites.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FavouritesLoader service;

    public ResultContinuation(FavouritesLoader favouritesLoader, Continuation continuation) {
        super(continuation);
        this.service = favouritesLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set and the lower bits are kept, which marks a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.service.loadFavourites(null, this);
    }
}
