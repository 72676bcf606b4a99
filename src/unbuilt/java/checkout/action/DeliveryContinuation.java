/*
 * Keeps createOrder's state between suspensions: the view model, the label, the resumed value and
 * one CheckoutResponse. invokeSuspend stores the value, sets label's sign bit and re-enters the
 * static createOrder with the view model, two nulls and this object.
 */
package checkout.action;

import checkout2.CheckoutResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for CheckoutSummaryViewModel.createOrder. */
public final class DeliveryContinuation extends ContinuationImpl
{
    public final CheckoutSummaryViewModel repository;
    public Object result;
    public int label;

    public CheckoutResponse request;

    public DeliveryContinuation( CheckoutSummaryViewModel $receiver, ContinuationImpl $completion )
    {
        super($completion);
        repository = $receiver;
    }

    @Override
    public final Object invokeSuspend( Object $result )
    {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return CheckoutSummaryViewModel.createOrder(repository, null, null, this);
    }
}
