/*
 * Continuation frame for UpdateAppStatsUseCase.updateStats. It keeps a callback slot and the
 * resumed value. On resume it sets the sign bit of state and calls updateStats again, passing null
 * and this frame.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class ResumeApply extends ContinuationImpl {
    public Function1 callback;
    public Object value;
    public int state;
    public final UpdateAppStatsUseCase owner;

    public ResumeApply(UpdateAppStatsUseCase updateAppStatsUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = updateAppStatsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // marks the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.updateStats(null, this);
    }
}
