/*
 * Continuation that re-enters ImageRequest.fetch on owner each time it is resumed. Its public
 * fields are slots fetch can read and write between resumptions, and result holds the value it was
 * last resumed with.
 */
package app.pipeline;

import animation.AnimateStartStep;

import cms.CmsComponentType;
import cms.CmsVisibilityRules;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import image.result.ImageRequestOptions;
import image.result.ImageResult;

public final class FetchContinuation extends ContinuationImpl {
    public ImageRequest request;
    public AnimateStartStep startStep;
    public CmsVisibilityRules rules;
    public ImageRequestOptions options;
    public Object data;
    public ImageResult imageResult;
    public CmsComponentType componentType;
    public int index;
    public Object result;
    public int label;
    public final ImageRequest owner;

    public FetchContinuation(ImageRequest imageRequest, ContinuationImpl continuation) {
        super(continuation);
        this.owner = imageRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering, so label is negative from then on while
        // its lower bits stay as fetch left them.
        this.label |= Integer.MIN_VALUE;
        // Every argument except this frame is null; fetch is handed the continuation and nothing
        // else.
        return ImageRequest.fetch(this.owner, null, null, null, null, null, null, this);
    }
}
