/*
 * Continuation for ClubOfferEligibility.isEligibleByType: invokeSuspend records the result it is
 * resumed with and calls isEligibleByType again with a null first argument and this object,
 * returning whatever that call returns.
 */
package club.lanvotro;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public Object result;
    public final ClubOfferEligibility repository;
    public int label;

    public ConnectContinuation(ClubOfferEligibility clubOfferEligibility, Continuation completion) {
        super(completion);
        this.repository = clubOfferEligibility;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.isEligibleByType(null, this);
    }
}
