/*
 * Keeps the coroutine state for CmsCategoriesLoader.fetchMainCategories. When the coroutine
 * resumes, it stores the result, marks the label and calls that method again with itself.
 */
package app.cms;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final CmsCategoriesLoader loader;
    public Object result;
    /**
     * Records the resume point; invokeSuspend sets its sign bit.
     */
    public int label;

    public SuspendContinuation(CmsCategoriesLoader cmsCategoriesLoader, Continuation continuation) {
        super(continuation);
        this.loader = cmsCategoriesLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.loader.fetchMainCategories(this);
    }
}
