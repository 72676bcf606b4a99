/*
 * Keeps the state of a suspended CmsPageFetcher.fetchPage call: the request, the last resumed
 * value and the step label.
 */
package app.cms3;

import category.CategoryId;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThemeContinuation extends ContinuationImpl {
    public CategoryId request;
    public Object result;
    public final CmsPageFetcher owner;
    public int label;

    public ThemeContinuation(CmsPageFetcher cmsPageFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cmsPageFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its low step bits, so the re-entered fetchPage
        // treats this object as a resumption rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPage(null, this);
    }
}
