/*
 * Suspended state for the static FavouritesViewModel.addToFavourites: invokeSuspend stores the
 * resumed value, sets the top bit of flags and re-enters with owner2, null and this object.
 */
package app.favourites2;

import com.valvotra.modivoapp.component.appnavigator.FavouritesArgs;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FavouritesUpdateContinuation extends ContinuationImpl {

    public final FavouritesViewModel owner2;
    /**
     * owner, update and state are mutable slots left unset here; only the final owner2 reaches
     * addToFavourites.
     */
    public FavouritesViewModel owner;
    public FavouritesArgs.Update update;
    public int state;
    public int flags;
    public Object result;

    public FavouritesUpdateContinuation(FavouritesViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return FavouritesViewModel.addToFavourites(this.owner2, null, this);
    }
}
