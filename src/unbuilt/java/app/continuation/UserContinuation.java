/*
 * Keeps the state of a suspended CheckoutRepository.loadUser call: the resumed value and the step
 * label.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserContinuation extends ContinuationImpl {
    public Object result;
    public final CheckoutRepository owner;
    public int label;

    public UserContinuation(CheckoutRepository checkoutRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = checkoutRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label and re-enters loadUser with a null first argument and this
        // object, so that it resumes rather than restarts.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadUser(null, this);
    }
}
