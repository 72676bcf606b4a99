/*
 * Continuation frame for ProductRepository.fetchStockAlertAgreements: invokeSuspend saves the
 * resumed value in result, sets label's sign bit while keeping its low bits, and calls that method
 * again with itself.
 */
package app.product3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProductRepository repository;

    public FirstStepContinuation(ProductRepository productRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = productRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // For example, label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchStockAlertAgreements(this);
    }
}
