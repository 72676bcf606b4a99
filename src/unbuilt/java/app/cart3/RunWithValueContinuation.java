/*
 * Suspension frame for CartViewModel.runWithValue, holding the resume value and the label of the
 * suspension point reached.
 */
package app.cart3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunWithValueContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public RunWithValueContinuation(CartViewModel cartViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.repository = cartViewModel;
    }

        @Override
        public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit, keeping the low label bits, then re-enters runWithValue with null and
        // this same frame.
        this.label |= Integer.MIN_VALUE;
        return CartViewModel.runWithValue(this.repository, null, this);
    }

    public final CartViewModel repository;
}
