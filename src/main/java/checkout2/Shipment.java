/*
 * Delivery option that, besides its label and delivery point, also reports a delivery method type.
 */
package checkout2;

import java.io.Serializable;

public abstract class Shipment extends DeliveryOption implements Serializable {
    public abstract String getLabel();

    public abstract DeliveryPointId getOption();

    public abstract DeliveryMethodType getPickupType();
}
