/*
 * Continuation frame for ProductRepository.fetchProductReviews: invokeSuspend saves the resumed
 * value in result, sets label's sign bit while keeping its low bits, and calls fetchProductReviews
 * again with itself.
 */
package app.product3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FifthStepContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductRepository repository;

    public FifthStepContinuation(ProductRepository productRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = productRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // For example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchProductReviews(null, this);
    }
}
