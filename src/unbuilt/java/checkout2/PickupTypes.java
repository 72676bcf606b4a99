package checkout2;

import app.collections.CollectionUtils2;
import app.collections.IterableUtils;

import java.util.List;

public abstract class PickupTypes {
    /**
     * Single element: INSTORE.
     */
    public static final List instoreOnly = IterableUtils.listOf(DeliveryMethodCode2.INSTORE);
    /**
     * Holds INSTORE then PARCELSHOP, in that order.
     */
    public static final List pickupTypes = CollectionUtils2.listOf(DeliveryMethodCode2.INSTORE, DeliveryMethodCode2.PARCELSHOP);
}
