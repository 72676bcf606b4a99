/*
 * Continuation that re-enters owner.observe each time it is resumed, passing null for every
 * argument except itself. The public fields are slots observe can use between resumptions.
 */
package app.pipeline;

import cms.CmsComponentType;
import cms.CmsVisibilityRules;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import image.result.ImageRequestOptions;
import image.result.ImageResult;

public final class ObserveContinuation extends ContinuationImpl {
    public ImageRequest request;
    public CmsVisibilityRules rules;
    public ImageRequestOptions options;
    public Object data;
    public ImageResult imageResult;
    public CmsComponentType componentType;
    public int index;
    public Object result;
    public int label;
    public final ImageRequest owner;

    public ObserveContinuation(ImageRequest imageRequest, ContinuationImpl continuation) {
        super(continuation);
        this.owner = imageRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Example: a label of 2 becomes 2 | Integer.MIN_VALUE, which is -2147483646; the low bits
        // are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.observe(null, null, null, null, null, this);
    }
}
