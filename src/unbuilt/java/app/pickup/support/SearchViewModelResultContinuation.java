/*
 * Continuation object for PickupPointsViewModel.loadPointImage: it holds the resumed result and a
 * label, and on resumption sets the label's top bit (0x80000000) and calls loadPointImage again
 * with a null argument and itself.
 */
package app.pickup.support;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchViewModelResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PickupPointsViewModel this$0;

    public SearchViewModelResultContinuation(PickupPointsViewModel pickupPointsViewModel, Continuation completion) {
        super(completion);
        this.this$0 = pickupPointsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return PickupPointsViewModel.loadPointImage(this.this$0, null, this);
    }
}
