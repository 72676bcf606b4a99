package club.lanvotro;

import coroutine.Continuation2;

/**
 * Holds the state of a suspended AnalyticsTracker.run call between resumptions.
 */
public final class RunContinuation extends Continuation2 {
    public Object result;
    public final AnalyticsTracker stage;
    public int label;

    public RunContinuation(AnalyticsTracker analyticsTracker, Continuation2 completion) {
        super(completion);
        this.stage = analyticsTracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption; clearing it restores the original label.
        this.label |= Integer.MIN_VALUE;
        return this.stage.run(this);
    }
}
