/*
 * Keeps the state of a suspended ProductListingViewModel.refreshAnimations call: the resumed value
 * and the step label, with the view model as owner.
 */
package app.listing2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListingLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProductListingViewModel owner;

    public ListingLoadContinuation(ProductListingViewModel productListingViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = productListingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then calls the static refreshAnimations with the owner and
        // this object, so that it resumes from the stored step instead of starting anew.
        this.label |= Integer.MIN_VALUE;
        return ProductListingViewModel.refreshAnimations(this.owner, this);
    }
}
