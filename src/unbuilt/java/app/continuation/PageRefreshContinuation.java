/*
 * Keeps the state of a suspended CheckoutRepository.refreshPage call: the MarketDetails request,
 * the resumed value and the step label between suspensions.
 */
package app.continuation;

import app.progress.MarketDetails;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageRefreshContinuation extends ContinuationImpl {
    public MarketDetails request;
    public Object result;
    public int label;
    public final CheckoutRepository owner;

    public PageRefreshContinuation(CheckoutRepository checkoutRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = checkoutRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells refreshPage that it is being resumed; the first argument is passed as
        // null and this object carries the progress.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshPage(null, this);
    }
}
