/*
 * Suspended state for RateAppEligibility.shouldShowNotificationsRationale: invokeSuspend keeps the
 * resumed value in result, sets the top bit of label and re-enters that method with this object.
 */
package app.checkout2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncPushContinuation extends ContinuationImpl {

    public final RateAppEligibility owner;
    public int label;
    public Object result;

    public SyncPushContinuation(RateAppEligibility owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object newError) {
        this.result = newError;
        this.label |= Integer.MIN_VALUE;
        return owner.shouldShowNotificationsRationale(this);
    }
}
