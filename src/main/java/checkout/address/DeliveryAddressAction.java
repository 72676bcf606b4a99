/*
 * An empty abstract base type that OnEnableDeliveryAddressClicked extends.
 */
package checkout.address;

public abstract class DeliveryAddressAction {
}
