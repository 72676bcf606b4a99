/*
 * Continuation object for PickupPointsViewModel.resolveLocation: it holds the resumed result, a
 * label and a savedText slot, and on resumption sets the label's top bit (0x80000000, the same bit
 * as Integer.MIN_VALUE) and calls resolveLocation again with a null argument and itself.
 */
package app.pickup.support;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchViewModelContinuation extends ContinuationImpl {
    public String savedText;
    public int label;
    public Object result;
    public final PickupPointsViewModel this$0;

    public SearchViewModelContinuation(PickupPointsViewModel pickupPointsViewModel, Continuation completion) {
        super(completion);
        this.this$0 = pickupPointsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return PickupPointsViewModel.resolveLocation(this.this$0, null, this);
    }
}
