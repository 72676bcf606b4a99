/*
 * Resume point for AnalyticsTracker.refreshGoldStatus, which takes only its continuation:
 * invokeSuspend records the awaited result, flags label as a resume and calls refreshGoldStatus
 * again.
 */
package club.lanvotro;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunContinuation extends ContinuationImpl {
    public Object result;
    public final AnalyticsTracker stage;
    public int label;

    public RunContinuation(AnalyticsTracker analyticsTracker, Continuation completion) {
        super(completion);
        this.stage = analyticsTracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.stage.refreshGoldStatus(this);
    }
}
