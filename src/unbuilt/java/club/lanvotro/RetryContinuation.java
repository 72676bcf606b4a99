package club.lanvotro;

import coroutine.Continuation2;

/**
 * Keeps a delay value and progress across suspensions of getTimeSinceLastShow.
 */
public final class RetryContinuation extends Continuation2 {
    public long delay;
    public Object result;
    public final ClubOfferEligibility repository;
    public int label;

    public RetryContinuation(ClubOfferEligibility clubOfferEligibility, Continuation2 completion) {
        super(completion);
        this.repository = clubOfferEligibility;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getTimeSinceLastShow with this frame so it can continue from label.
        return this.repository.getTimeSinceLastShow(this);
    }
}
