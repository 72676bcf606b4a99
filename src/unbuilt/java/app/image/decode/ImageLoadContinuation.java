/*
 * A continuation for ImageLoader.fetchImage that holds request, source, data and label across
 * suspension. invokeSuspend keeps the resumed value in data rather than in result, sets the sign
 * bit of label, and calls owner.fetchImage again with this object as its only argument.
 */
package app.image.decode;

import app.cache.disk.CacheSnapshotHandle;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageLoadContinuation
extends ContinuationImpl {
    public final ImageLoader owner;
    public ImageLoader request;
    public CacheSnapshotHandle source;
    public Object result;
    public Object data;
    public int label;

    public ImageLoadContinuation(ImageLoader imageLoader, Continuation continuation) {
        super(continuation);
        this.owner = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.data = object;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchImage(this);
    }
}
