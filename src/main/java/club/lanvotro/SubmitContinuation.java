/*
 * Keeps the progress of a suspended AddGoldMembershipToCartUseCase.addSubscription call. When the
 * awaited step finishes, invokeSuspend stores its result, sets the sign bit of label to mark a
 * resume, and re-enters addSubscription with itself.
 */
package club.lanvotro;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitContinuation extends ContinuationImpl {
    public Object result;
    public final AddGoldMembershipToCartUseCase connector;
    public int label;

    public SubmitContinuation(AddGoldMembershipToCartUseCase addGoldMembershipToCartUseCase, Continuation completion) {
        super(completion);
        this.connector = addGoldMembershipToCartUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.connector.addSubscription(this);
    }
}
