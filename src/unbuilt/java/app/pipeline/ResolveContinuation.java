/*
 * Continuation that, when resumed, records the result, sets label's top bit and re-enters
 * owner.resolve with a null first argument and this frame.
 */
package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    public ImageRequest request;
    public CmsHeaderComponent component;
    public Object result;
    public int label;
    public final ImageRequest owner;

    public ResolveContinuation(ImageRequest imageRequest, ContinuationImpl continuation) {
        super(continuation);
        this.owner = imageRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A label of 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, this);
    }
}
