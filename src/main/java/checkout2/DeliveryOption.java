/*
 * Serializable base whose subclasses supply a display label and a delivery point id.
 */
package checkout2;

import java.io.Serializable;

public abstract class DeliveryOption implements Serializable {
    public abstract String getLabel();

    public abstract DeliveryPointId getOption();
}
