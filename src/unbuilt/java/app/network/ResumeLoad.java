package app.network;

import appstats.ApplicationStats;

import continuation.Continuation2;

/**
 * Holds the loaded stats session and resumed value for GetOrInitAppStatsUseCase.initStats across a
 * suspension.
 */
public final class ResumeLoad extends Continuation2 {
    public ApplicationStats session;
    public Object value;
    public int state;
    public final GetOrInitAppStatsUseCase owner;

    public ResumeLoad(GetOrInitAppStatsUseCase getOrInitAppStatsUseCase, Continuation2 continuation2) {
        this.owner = getOrInitAppStatsUseCase;
        super(continuation2);
    }

    @Override // continuation.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // marks the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.initStats(this);
    }
}
