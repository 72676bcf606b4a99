package app.network;

import continuation.Continuation2;

/**
 * Holds the resumed result for GetOrInitAppStatsUseCase.getOrInit, which continues from the saved
 * state on re-entry.
 */
public final class ResumeFetch extends Continuation2 {
    public Object result;
    public int state;
    public final GetOrInitAppStatsUseCase owner;

    public ResumeFetch(GetOrInitAppStatsUseCase getOrInitAppStatsUseCase, Continuation2 continuation2) {
        this.owner = getOrInitAppStatsUseCase;
        super(continuation2);
    }

    @Override // continuation.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.getOrInit(this);
    }
}
