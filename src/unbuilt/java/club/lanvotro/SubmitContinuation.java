package club.lanvotro;

import coroutine.Continuation2;

/**
 * Holds the state of a suspended AddGoldMembershipToCartUseCase.submit call.
 */
public final class SubmitContinuation extends Continuation2 {
    public Object result;
    public final AddGoldMembershipToCartUseCase connector;
    public int label;

    public SubmitContinuation(AddGoldMembershipToCartUseCase addGoldMembershipToCartUseCase, Continuation2 completion) {
        super(completion);
        this.connector = addGoldMembershipToCartUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit on label marks the coming submit call as a resumption of this frame.
        this.label |= Integer.MIN_VALUE;
        return this.connector.submit(this);
    }
}
