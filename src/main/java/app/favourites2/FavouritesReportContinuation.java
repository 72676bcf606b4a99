/*
 * Suspended state for FavouritesViewModel.refresh: invokeSuspend stores the resumed value, sets
 * the top bit of flags and re-enters refresh on owner2 with a null first argument and this object.
 */
package app.favourites2;

import favourites.GetFavouritesResult;
import favourites.model.Favourites;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FavouritesReportContinuation extends ContinuationImpl {

    public final FavouritesViewModel owner2;
    /**
     * Only owner2 is set here and used for re-entry; owner, report and request are mutable slots
     * this class never fills.
     */
    public FavouritesViewModel owner;
    public GetFavouritesResult report;
    public int flags;
    public Object result;
    public Favourites request;

    public FavouritesReportContinuation(FavouritesViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner2.refresh(null, this);
    }
}
