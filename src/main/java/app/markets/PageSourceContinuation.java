/*
 * Resume state for SelectedMarketLocalRepository.getSelectedMarket; invokeSuspend stores the
 * delivered value in result and calls that method again with itself.
 */
package app.markets;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageSourceContinuation extends ContinuationImpl {

    public final SelectedMarketLocalRepository owner;
    public Object result;
    public int state;

    public PageSourceContinuation(SelectedMarketLocalRepository owner, ContinuationImpl continuation) {
        super(continuation);
    this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR touches only the sign bit of state, keeping the lower bits.
        this.state |= Integer.MIN_VALUE;
        return owner.getSelectedMarket(this);
    }
}
