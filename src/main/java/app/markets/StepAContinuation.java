/*
 * Resume state for MarketsRepository.getMarkets; invokeSuspend records the value in result and
 * re-enters getMarkets with itself.
 */
package app.markets;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepAContinuation extends ContinuationImpl {

    public final MarketsRepository owner;
    public int state;
    public Object result;

    public StepAContinuation(MarketsRepository owner, ContinuationImpl continuation) {
        super(continuation);
    this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of state is raised; the other bits stay.
        this.state |= Integer.MIN_VALUE;
        return owner.getMarkets(this);
    }
}
