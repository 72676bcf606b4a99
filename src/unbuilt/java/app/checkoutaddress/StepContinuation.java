/*
 * Resumption state for the static saveAddress. On resume it stores the result, sets the sign bit
 * of label to mark a resumed call, and re-enters saveAddress with the owner, null twice and this
 * object.
 */
package app.checkoutaddress;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {

    public final CheckoutNewAddressViewModel owner;

    public int label;

    public Object result;

    public StepContinuation(CheckoutNewAddressViewModel object, ContinuationImpl continuation) {
        super(continuation);
        owner = object;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label = label | Integer.MIN_VALUE;
        return CheckoutNewAddressViewModel.saveAddress(owner, null, null, this);
    }
}
