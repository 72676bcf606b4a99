/*
 * Resumes a suspended AnalyticsTracker.activateGiftCard call: invokeSuspend saves the incoming
 * result, sets the sign bit of label and re-enters activateGiftCard with two null arguments and
 * this continuation.
 */
package club.lanvotro;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Object result;
    public final AnalyticsTracker stage;
    public int label;

    public ProcessContinuation(AnalyticsTracker analyticsTracker, Continuation completion) {
        super(completion);
        this.stage = analyticsTracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.stage.activateGiftCard(null, null, this);
    }
}
