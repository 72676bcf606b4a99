/*
 * Immutable checkout state holding one flag, showDeliveryAddress, with equality, hashing and text
 * built from that flag alone.
 */
package checkout.state;

public final class PaymentModel
{

    public final boolean showDeliveryAddress;

    public PaymentModel( boolean showDeliveryAddress )
    {
        this.showDeliveryAddress = showDeliveryAddress;
    }

    @Override
    public final boolean equals( Object o )
    {
        if (this == o)
            return true;
        // instanceof also turns away null and other types, returning false.
        if (!(o instanceof PaymentModel))
            return false;

        PaymentModel paymentModel = (PaymentModel) o;

        return showDeliveryAddress == paymentModel.showDeliveryAddress;
    }

    @Override
    public final int hashCode()
    {
        // Equal models share one flag value and so get the same Boolean hash.
        return Boolean.hashCode(showDeliveryAddress);
    }

    @Override
    public final String toString()
    {
        return "CheckoutAddressFormScreenState(showDeliveryAddress="
            + showDeliveryAddress
            + ')';
    }
}
