/*
 * Continuation for observeFavourites. On each resume it stores the result, sets the sign bit of
 * label and calls observeFavourites again with null and this object. It ignores what that call
 * returns and always reports COROUTINE_SUSPENDED to its caller.
 */
package app.favourites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;


public final class ContinuationG extends ContinuationImpl {
    public final FavouriteProductIdStore owner;

    public Object result;
    public int label;

    public ContinuationG(FavouriteProductIdStore favouriteProductIdStore, ContinuationImpl continuation) {
        super(continuation);
        owner = favouriteProductIdStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        this.owner.observeFavourites(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
