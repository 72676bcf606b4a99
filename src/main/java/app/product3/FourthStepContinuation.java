/*
 * Continuation frame for ProductRepository.fetchProductDetails: invokeSuspend saves the resumed
 * value in result, sets label's sign bit while keeping its low bits, and calls fetchProductDetails
 * again with itself, passing null and false.
 */
package app.product3;

import app.pricing.ProductId;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FourthStepContinuation extends ContinuationImpl {
    public boolean flag;
    public int label;
    public ProductId session;
    public Object result;
    public final ProductRepository repository;

    public FourthStepContinuation(ProductRepository productRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = productRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // For example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchProductDetails(null, false, this);
    }
}
