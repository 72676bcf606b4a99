/*
 * Resume state for SelectedMarketLocalRepository.getSelectedMarketOrNull; invokeSuspend stores the
 * delivered value in result and re-enters that method with itself.
 */
package app.markets;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageCountContinuation extends ContinuationImpl {

    public final SelectedMarketLocalRepository owner;
    public int state;
    public Object result;

    public PageCountContinuation(SelectedMarketLocalRepository owner, ContinuationImpl continuation) {
        super(continuation);
    this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low 31 bits of state untouched.
        this.state |= Integer.MIN_VALUE;
        return owner.getSelectedMarketOrNull(this);
    }
}
