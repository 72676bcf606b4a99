package app.session;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.address.Deeplink;

/**
 * Keeps the key, deeplink store and resumed value for ProductCarouselMapper.loadProductCarousel;
 * resuming hands the finished call's value on to the caller.
 */
public final class ResumeSession extends ContinuationImpl {
    public String key;
    public Deeplink store;
    public Object value;
    public int state;
    public final ProductCarouselMapper owner;

    public ResumeSession(ProductCarouselMapper productCarouselMapper, ContinuationImpl continuation) {
        super(continuation);
        this.owner = productCarouselMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // marks the call as resumed
        this.state |= Integer.MIN_VALUE;
        // loadProductCarousel has finished its own frame; its response (or failure) goes on to the caller.
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
