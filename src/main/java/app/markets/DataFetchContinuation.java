/*
 * Carries the resume state of SelectedMarketRepository.getSelectedMarket; invokeSuspend records
 * the delivered value, flags state and calls that method again with itself.
 */
package app.markets;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class DataFetchContinuation extends ContinuationImpl {
    public final SelectedMarketRepository owner;
    public int state;
    public Object result;

    public DataFetchContinuation(SelectedMarketRepository selectedMarketRepository, Continuation continuation) {
        super(continuation);
        this.owner = selectedMarketRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes; the lower bits of state keep whatever value they held.
        this.state |= Integer.MIN_VALUE;
        return this.owner.getSelectedMarket(this);
    }
}
