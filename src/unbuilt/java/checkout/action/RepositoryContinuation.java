/*
 * Carries onPaymentMethodChosen's view model, label and resumed value across suspensions.
 * invokeSuspend stores the value, ORs Integer.MIN_VALUE into label and calls the static
 * onPaymentMethodChosen with the view model, a null argument and this object.
 */
package checkout.action;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for CheckoutSummaryViewModel.onPaymentMethodChosen. */
public final class RepositoryContinuation extends ContinuationImpl
{
    public final CheckoutSummaryViewModel repository;
    public Object result;
    public int label;

    public RepositoryContinuation( CheckoutSummaryViewModel $receiver, ContinuationImpl $completion )
    {
        super($completion);
        repository = $receiver;
    }

    @Override
    public final Object invokeSuspend( Object $result )
    {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return CheckoutSummaryViewModel.onPaymentMethodChosen(repository, null, this);
    }
}
