/*
 * Keeps a suspended ClubOfferEligibility.getOfferVisibility call, with the SessionInfo and
 * ClubState it had gathered saved in fields. On resume, invokeSuspend stores the result, sets the
 * sign bit of label and calls getOfferVisibility with null and itself.
 */
package club.lanvotro;

import membership.ClubState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public Object result;
    public final ClubOfferEligibility repository;
    public SessionInfo session;
    public ClubState state;
    public int label;

    public SyncContinuation(ClubOfferEligibility clubOfferEligibility, Continuation completion) {
        super(completion);
        this.repository = clubOfferEligibility;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getOfferVisibility(null, this);
    }
}
