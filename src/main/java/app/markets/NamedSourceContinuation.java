/*
 * Resume state for SelectedMarketLocalRepository.findMarketByCode, with a name slot; resuming
 * re-enters that method, passing null and this continuation.
 */
package app.markets;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NamedSourceContinuation extends ContinuationImpl {

    public final SelectedMarketLocalRepository owner;
    public String name;
    public Object result;
    public int state;

    public NamedSourceContinuation(SelectedMarketLocalRepository owner, ContinuationImpl continuation) {
        super(continuation);
    this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the other bits of state keep their value.
        this.state |= Integer.MIN_VALUE;
        return owner.findMarketByCode(null, this);
    }
}
