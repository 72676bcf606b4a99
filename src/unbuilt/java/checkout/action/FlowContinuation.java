/*
 * Carries emitValue's state across suspensions: a view model, a CheckoutSummaryScreenState and a
 * CheckoutResponse, beside the Request receiver, the label and the resumed value.
 */
package checkout.action;

import app.flow2.Request;
import checkout.summary.CheckoutSummaryScreenState;
import checkout2.CheckoutResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for Request.emitValue. */
public final class FlowContinuation extends ContinuationImpl
{
    public final Request $this;
    public Object result;
    public int label;

    public CheckoutSummaryViewModel repository;
    public CheckoutSummaryScreenState session;
    public CheckoutResponse request;

    public FlowContinuation( Request $receiver, Continuation $completion )
    {
        super($completion);
        $this = $receiver;
    }

    @Override
    public final Object invokeSuspend( Object $result )
    {
        this.result = $result;
        // The sign bit is set and the lower bits left untouched before emitValue runs again on the
        // same Request with a null value and this object.
        this.label |= Integer.MIN_VALUE;
        return $this.emitValue(null, this);
    }
}
