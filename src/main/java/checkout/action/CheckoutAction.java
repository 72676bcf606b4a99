/*
 * Empty abstract base that checkout actions like GoldSubscriptionAgreementChecked extend.
 */
package checkout.action;

public abstract class CheckoutAction
{
}
