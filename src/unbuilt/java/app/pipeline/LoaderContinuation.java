/*
 * Continuation that, when resumed, stores the result, sets label's top bit and calls owner.load
 * again with this frame.
 */
package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoaderContinuation extends ContinuationImpl {
    public CmsHeaderComponent component;
    public ImageRequest request;
    public Object result;
    public int label;
    /**
     * The header component whose load is re-entered; fixed at construction, unlike the mutable
     * slots above.
     */
    public final CmsHeaderComponent owner;

    public LoaderContinuation(CmsHeaderComponent loaderHeaderComponent, ContinuationImpl continuation) {
        super(continuation);
        this.owner = loaderHeaderComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
