/*
 * Holds a suspended ClubOfferEligibility.getTimeSinceLastShow call, including a long delay value
 * kept across the pause. invokeSuspend stores the incoming result, flags label as a resume and
 * re-enters getTimeSinceLastShow.
 */
package club.lanvotro;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public long delay;
    public Object result;
    public final ClubOfferEligibility repository;
    public int label;

    public RetryContinuation(ClubOfferEligibility clubOfferEligibility, Continuation completion) {
        super(completion);
        this.repository = clubOfferEligibility;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getTimeSinceLastShow(this);
    }
}
