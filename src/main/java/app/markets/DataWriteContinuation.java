/*
 * Resume state for SelectedMarketRepository.getSelectedMarketOrNull; invokeSuspend keeps the
 * incoming value in result, flags state and re-enters that method.
 */
package app.markets;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataWriteContinuation extends ContinuationImpl {

    public final SelectedMarketRepository owner;
    public Object result;
    public int state;

    public DataWriteContinuation(SelectedMarketRepository owner, ContinuationImpl continuation) {
        super(continuation);
    this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set, so the remaining bits of state survive.
        this.state |= Integer.MIN_VALUE;
        return owner.getSelectedMarketOrNull(this);
    }
}
