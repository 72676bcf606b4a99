/*
 * Suspended state for the static FavouritesViewModel.addProductToCart: on resume it stores the
 * value, sets the top bit of label and re-enters with both middle arguments null, so this object,
 * including cached, is the only carrier of earlier state.
 */
package app.favourites2;

import app.base3.FavouritesItemViewEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FavouritesLoadContinuation extends ContinuationImpl {

    public final FavouritesViewModel owner;
    public FavouritesItemViewEntity cached;
    public int label;
    public Object result;

    public FavouritesLoadContinuation(FavouritesViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FavouritesViewModel.addProductToCart(this.owner, null, null, this);
    }
}
