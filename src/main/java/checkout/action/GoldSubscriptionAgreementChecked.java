/*
 * Checkout action carrying one boolean, checked, and compared by that value.
 */
package checkout.action;

public final class GoldSubscriptionAgreementChecked extends CheckoutAction
{
    public final boolean checked;

    public GoldSubscriptionAgreementChecked( boolean checked )
    {
        this.checked = checked;
    }

    @Override
    public final boolean equals( Object o )
    {
        if (this == o)
            return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof GoldSubscriptionAgreementChecked))
            return false;

        GoldSubscriptionAgreementChecked that = (GoldSubscriptionAgreementChecked) o;

        return checked == that.checked;
    }

    @Override
    public final int hashCode()
    {
        // Matches equals: two actions with the same checked value hash alike.
        return Boolean.hashCode(checked);
    }

    @Override
    public final String toString()
    {
        // For example, checked true prints GoldSubscriptionAgreementChecked(checked=true).
        return "GoldSubscriptionAgreementChecked(checked="
            + checked
            + ')';
    }
}
