/*
 * Continuation for fetchFavourites. On each resume it stores the result, sets the sign bit of
 * label and calls fetchFavourites again with null and this object, which carries result and label
 * across suspensions.
 */
package app.favourites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationA extends ContinuationImpl {
    public final FavouritesRepository owner;

    public Object result;
    public int label;

    public ContinuationA(FavouritesRepository favouritesRepository, ContinuationImpl continuation) {
        super(continuation);
        owner = favouritesRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.fetchFavourites(null, this);
    }
}
