/*
 * Holds onDeliveryMethodChosen's ChooseDeliveryMethodNavResult and CheckoutResponse between
 * suspensions, with the view model, the label and the latest result. invokeSuspend saves the
 * value, sets label's sign bit and re-enters the static onDeliveryMethodChosen with the view
 * model, a null argument and this continuation.
 */
package checkout.action;

import checkout2.CheckoutResponse;
import com.valvotra.modivoapp.feature.checkout.common.ChooseDeliveryMethodNavResult;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for CheckoutSummaryViewModel.onDeliveryMethodChosen. */
public final class NavResultContinuation extends ContinuationImpl
{
    public final CheckoutSummaryViewModel repository;
    public Object result;
    public int label;

    public ChooseDeliveryMethodNavResult navResult;
    public CheckoutResponse request;

    public NavResultContinuation( CheckoutSummaryViewModel $receiver, ContinuationImpl $completion )
    {
        super($completion);
        repository = $receiver;
    }

    @Override
    public final Object invokeSuspend( Object $result )
    {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return CheckoutSummaryViewModel.onDeliveryMethodChosen(repository, null, this);
    }
}
