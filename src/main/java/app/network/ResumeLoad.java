/*
 * Continuation frame for GetOrInitAppStatsUseCase.initStats that can hold an ApplicationStats
 * session between suspensions. Resuming stores the value, sets the sign bit of state
 * (Integer.MIN_VALUE) and re-enters initStats with this frame.
 */
package app.network;

import app.stats.ApplicationStats;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeLoad extends ContinuationImpl {
    public ApplicationStats session;
    public Object value;
    public int state;
    public final GetOrInitAppStatsUseCase owner;

    public ResumeLoad(GetOrInitAppStatsUseCase getOrInitAppStatsUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = getOrInitAppStatsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // marks the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.initStats(this);
    }
}
