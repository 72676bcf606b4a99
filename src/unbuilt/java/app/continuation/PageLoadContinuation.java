/*
 * Keeps the state of a suspended CheckoutRepository.loadPage call: a MarketDetails request, the
 * last resumed value and the current step label.
 */
package app.continuation;

import app.progress.MarketDetails;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageLoadContinuation extends ContinuationImpl {
    public MarketDetails request;
    public Object result;
    public int label;
    public final CheckoutRepository owner;

    public PageLoadContinuation(CheckoutRepository checkoutRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = checkoutRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets Integer.MIN_VALUE on label while keeping the step bits, then re-enters loadPage
        // with this object so that it resumes from the recorded step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPage(this);
    }
}
