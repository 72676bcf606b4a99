package app.image.decode;

import coroutines.Continuation2;

public final class FetchContinuation
extends Continuation2 {
    public int label;
    public final ImageLoader owner;
    public Object result;

    public FetchContinuation(ImageLoader imageLoader, Continuation2 continuation) {
        this.owner = imageLoader;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // The resumed value is stored before re-entering loadImage, which reads it from this
        // continuation.
        this.result = object;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadImage(null, this);
    }
}
