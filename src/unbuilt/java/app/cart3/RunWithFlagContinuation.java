/*
 * Suspension frame for CartViewModel.runWithFlag, holding the resume value and the label of the
 * suspension point reached.
 */
package app.cart3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunWithFlagContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public RunWithFlagContinuation(CartViewModel cartViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.repository = cartViewModel;
    }

        @Override
        public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit, keeping the low label bits, then re-enters runWithFlag with false and
        // this same frame.
        this.label |= Integer.MIN_VALUE;
        return CartViewModel.runWithFlag(this.repository, false, this);
    }

    public final CartViewModel repository;
}
