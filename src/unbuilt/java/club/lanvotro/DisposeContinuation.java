/*
 * Resume point for ClubOfferEligibility.isElapsedAtLeast5: the outcome of the awaited step goes
 * into result, label gets its sign bit to mark a resume, and isElapsedAtLeast5 is re-entered with
 * this continuation.
 */
package club.lanvotro;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DisposeContinuation extends ContinuationImpl {
    public Object result;
    public final ClubOfferEligibility repository;
    public int label;

    public DisposeContinuation(ClubOfferEligibility clubOfferEligibility, Continuation completion) {
        super(completion);
        this.repository = clubOfferEligibility;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.isElapsedAtLeast5(this);
    }
}
