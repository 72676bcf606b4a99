/*
 * Continuation frame for GetOrInitAppStatsUseCase.getOrInit. Resuming stores the result, sets the
 * sign bit of state and re-enters getOrInit with this same frame.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeFetch extends ContinuationImpl {
    public Object result;
    public int state;
    public final GetOrInitAppStatsUseCase owner;

    public ResumeFetch(GetOrInitAppStatsUseCase getOrInitAppStatsUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = getOrInitAppStatsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.getOrInit(this);
    }
}
