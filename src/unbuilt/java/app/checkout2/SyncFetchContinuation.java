/*
 * Suspended state for CheckoutFinalizeViewModel.pollPaymentStatus: invokeSuspend stores the
 * resumed value in result, sets the top bit of label and calls pollPaymentStatus on the owner with
 * this object.
 */
package app.checkout2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncFetchContinuation extends ContinuationImpl {

    public final CheckoutFinalizeViewModel owner;
    public int label;
    public Object result;

    public SyncFetchContinuation(CheckoutFinalizeViewModel vm, ContinuationImpl completion) {
        super(completion);
        this.owner = vm;
    }

    @Override
    public final Object invokeSuspend(Object newError) {
        this.result = newError;
        this.label |= Integer.MIN_VALUE;
        return owner.pollPaymentStatus(this);
    }
}
