/*
 * Suspended state for FavouritesViewModel.navigateIfFlagged: invokeSuspend stores the resumed
 * value in result, sets the top bit of flags and calls navigateIfFlagged on the owner with this
 * object.
 */
package app.favourites2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FavouritesPopulateContinuation extends ContinuationImpl {

    public final FavouritesViewModel owner;
    public int flags;
    public Object result;

    public FavouritesPopulateContinuation(FavouritesViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.navigateIfFlagged(this);
    }
}
