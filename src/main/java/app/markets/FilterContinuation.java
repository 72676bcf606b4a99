/*
 * Resume state for MarketsRepository.saveMarkets, with an items list slot; resuming re-enters
 * saveMarkets, passing null and this continuation.
 */
package app.markets;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterContinuation extends ContinuationImpl {

    public final MarketsRepository owner;
    public int state;
    public List items;
    public Object result;

    public FilterContinuation(MarketsRepository owner, ContinuationImpl continuation) {
        super(continuation);
    this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE raises just the sign bit and leaves the rest of state alone.
        this.state |= Integer.MIN_VALUE;
        return owner.saveMarkets(null, this);
    }
}
