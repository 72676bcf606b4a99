/*
 * Continuation for FavouritesSynchronizer.awaitQuietly; when resumed it stores the result and
 * re-invokes awaitQuietly with a null argument and itself.
 */
package app.favourites.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FavouritesSynchronizer service;

    public ServiceContinuation(FavouritesSynchronizer favouritesSynchronizer, Continuation continuation) {
        super(continuation);
        this.service = favouritesSynchronizer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Raises only the top bit of label; any lower bits already stored stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.service.awaitQuietly(null, this);
    }
}
