/*
 * Suspended state for the static FavouritesViewModel.removeFromFavourites: invokeSuspend stores
 * the resumed value, sets the top bit of flags and re-enters with null as the second argument, so
 * state needed after resuming can come only from this object, such as item.
 */
package app.favourites2;

import app.base3.DefaultFavouritesRowState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FavouritesItemContinuation extends ContinuationImpl {

    public final FavouritesViewModel owner;
    public DefaultFavouritesRowState item;
    public int flags;
    public Object result;

    public FavouritesItemContinuation(FavouritesViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return FavouritesViewModel.removeFromFavourites(this.owner, null, this);
    }
}
