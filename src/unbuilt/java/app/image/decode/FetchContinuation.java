/*
 * A coroutine continuation for ImageLoader.loadImage whose label and result fields persist across
 * suspension. On resumption, invokeSuspend stores the resumed value in result, sets the sign bit
 * of label, and calls owner.loadImage again with a null first argument and this object.
 */
package app.image.decode;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation
extends ContinuationImpl {
    public int label;
    public final ImageLoader owner;
    public Object result;

    public FetchContinuation(ImageLoader imageLoader, Continuation continuation) {
        super(continuation);
        this.owner = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadImage(null, this);
    }
}
