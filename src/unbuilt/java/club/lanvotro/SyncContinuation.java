package club.lanvotro;

import membership.ClubState;

import coroutine.Continuation2;

/**
 * Keeps session and state across suspensions inside getOfferVisibility.
 */
public final class SyncContinuation extends Continuation2 {
    public Object result;
    public final ClubOfferEligibility repository;
    public SessionInfo session;
    public ClubState state;
    public int label;

    public SyncContinuation(ClubOfferEligibility clubOfferEligibility, Continuation2 completion) {
        super(completion);
        this.repository = clubOfferEligibility;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Null argument because the resumed call reads its values from this frame's saved fields.
        return this.repository.getOfferVisibility(null, this);
    }
}
