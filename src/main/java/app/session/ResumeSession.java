package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.address.Deeplink;

/**
 * Keeps the key, deeplink store and resumed value for ProductCarouselMapper.loadProductCarousel;
 * re-entry passes nulls because the arguments are restored from these fields.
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
        return this.owner.loadProductCarousel(null, null, null, null, this);
    }
}
