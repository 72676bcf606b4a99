/*
 * Resume state for SelectedMarketRepository.getSelectedMarketOrThrow; invokeSuspend stores the
 * incoming value in result before re-entering that method with itself.
 */
package app.markets;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataReadContinuation extends ContinuationImpl {

    public final SelectedMarketRepository owner;
    public Object result;
    public int state;

    public DataReadContinuation(SelectedMarketRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the other 31 bits of state unchanged.
        this.state |= Integer.MIN_VALUE;
        return owner.getSelectedMarketOrThrow(this);
    }
}
