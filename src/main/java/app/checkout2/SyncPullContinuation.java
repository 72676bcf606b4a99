/*
 * Suspended state for RateAppEligibility.shouldShowRateApp: invokeSuspend keeps the resumed value
 * in result, sets the top bit of label and hands this object back to shouldShowRateApp to
 * continue.
 */
package app.checkout2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncPullContinuation extends ContinuationImpl {

    public final RateAppEligibility owner;
    public int label;
    public Object result;

    public SyncPullContinuation(RateAppEligibility owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object newError) {
        this.result = newError;
        this.label |= Integer.MIN_VALUE;
        return owner.shouldShowRateApp(this);
    }
}
