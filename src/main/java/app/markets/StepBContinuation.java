/*
 * Resume state for MarketsRepository.loadMarkets; invokeSuspend records the value in result and
 * re-enters loadMarkets with itself.
 */
package app.markets;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepBContinuation extends ContinuationImpl {

    public final MarketsRepository owner;
    public int state;
    public Object result;

    public StepBContinuation(MarketsRepository owner, ContinuationImpl continuation) {
        super(continuation);
    this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of state is raised; the other bits stay.
        this.state |= Integer.MIN_VALUE;
        return owner.loadMarkets(this);
    }
}
