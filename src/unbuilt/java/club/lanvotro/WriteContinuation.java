package club.lanvotro;

import membership.ClubState;

import coroutine.Continuation2;

/**
 * Keeps the ClubState across suspensions of shouldShowForState.
 */
public final class WriteContinuation extends Continuation2 {
    public Object result;
    public final ClubOfferEligibility repository;
    public ClubState state;
    public int label;

    public WriteContinuation(ClubOfferEligibility clubOfferEligibility, Continuation2 completion) {
        super(completion);
        this.repository = clubOfferEligibility;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null because the resumed call uses the saved state instead.
        return this.repository.shouldShowForState(null, null, this);
    }
}
