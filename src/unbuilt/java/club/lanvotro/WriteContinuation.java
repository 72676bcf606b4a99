/*
 * Keeps a suspended ClubOfferEligibility.shouldShowForState call together with the ClubState it
 * holds across the pause. invokeSuspend saves the incoming result, marks label as a resume and
 * re-enters shouldShowForState with two nulls and itself.
 */
package club.lanvotro;

import membership.ClubState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {
    public Object result;
    public final ClubOfferEligibility repository;
    public ClubState state;
    public int label;

    public WriteContinuation(ClubOfferEligibility clubOfferEligibility, Continuation completion) {
        super(completion);
        this.repository = clubOfferEligibility;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.shouldShowForState(null, null, this);
    }
}
