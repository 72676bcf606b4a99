/*
 * Continuation for the static ProductPageViewModel.showEnableNotificationsIfNeeded. On resume it
 * keeps the value in result, sets the sign bit of label, then calls that method with owner and
 * itself.
 */
package app.productdetails2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProductPageViewModel owner;

    public ProductLoadContinuation(ProductPageViewModel viewModel, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProductPageViewModel.showEnableNotificationsIfNeeded(this.owner, this);
    }
}
