/*
 * Suspended state for the static CheckoutFinalizeViewModel.finalizeCheckout: invokeSuspend stores
 * the resumed value in result, sets the top bit of label and passes the owner and this object back
 * to finalizeCheckout.
 */
package app.checkout2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncUploadContinuation extends ContinuationImpl {

    public final CheckoutFinalizeViewModel owner;
    public int label;
    public Object result;

    public SyncUploadContinuation(CheckoutFinalizeViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object newError) {
        this.result = newError;
        this.label |= Integer.MIN_VALUE;
        return CheckoutFinalizeViewModel.finalizeCheckout(owner, this);
    }
}
