/*
 * Resume state for SelectedMarketRepository.findMarketByCode, with an extra name slot; resuming
 * re-enters that method, passing null and this continuation.
 */
package app.markets;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataNameContinuation extends ContinuationImpl {

    public final SelectedMarketRepository owner;
    public String name;
    public Object result;
    public int state;

    public DataNameContinuation(SelectedMarketRepository owner, ContinuationImpl continuation) {
        super(continuation);
    this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets just the sign bit, leaving the low bits of state intact.
        this.state |= Integer.MIN_VALUE;
        return owner.findMarketByCode(null, this);
    }
}
