/*
 * Resumption state for the view model's updateAddress. On resume it stores the result, sets the
 * sign bit of label to mark the call as a resumption, and calls updateAddress again with this
 * object and null for its other three arguments.
 */
package app.checkoutaddress;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.ArrayList;

public final class ListStepContinuation extends ContinuationImpl {

    public final CheckoutNewAddressViewModel owner;
    public ArrayList items;
    public int label;
    public Object result;

    public ListStepContinuation(CheckoutNewAddressViewModel object, ContinuationImpl continuation) {
        super(continuation);
        owner = object;
    }

    @Override
    public final Object invokeSuspend(Object param1Object) {
        this.result = param1Object;
        this.label |= Integer.MIN_VALUE;
        return owner.updateAddress(null, null, null, this);
    }
}
