/*
 * Continuation for SearchViewModel.saveRecentlySearched. On resume it stores the incoming value in
 * result, sets the sign bit of label, and calls that method again with null arguments and itself
 * as the continuation.
 */
package app.cms.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SearchViewModel owner;

    public ProductSyncContinuation(SearchViewModel searchViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = searchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveRecentlySearched(null, null, this);
    }
}
