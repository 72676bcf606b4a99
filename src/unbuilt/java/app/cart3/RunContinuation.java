/*
 * Suspension frame for CartViewModel.run, holding the value the coroutine resumed with and the
 * label of the suspension point reached.
 */
package app.cart3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public RunContinuation(CartViewModel cartViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.repository = cartViewModel;
    }

        @Override
        public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in the sign bit, keeping the low label bits, then re-enters run with this same
        // frame.
        this.label |= Integer.MIN_VALUE;
        return CartViewModel.run(this.repository, this);
    }

    public final CartViewModel repository;
}
