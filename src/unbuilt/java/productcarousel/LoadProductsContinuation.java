/*
 * Resume state for ProductCarouselLoader.loadProducts, keeping request, cursor and pageSize slots
 * alongside result and state; invokeSuspend stores the delivered value and re-enters loadProducts
 * with four nulls and this continuation.
 */
package productcarousel;

import app.address.ProductListingDestination;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadProductsContinuation extends ContinuationImpl {
    public final ProductCarouselLoader owner;
    public Object result;
    public int state;
    public ProductListingDestination request;
    public String cursor;
    public Integer pageSize;

    public LoadProductsContinuation(ProductCarouselLoader productCarouselLoader, Continuation continuation) {
        super(continuation);
        this.owner = productCarouselLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the lower 31 bits of state as they were before the re-entry.
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadProducts(null, null, null, null, this);
    }
}
