package checkout2;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class PickupTypes {
    /**
     * Single element: INSTORE.
     */
    public static final List instoreOnly = CollectionsKt.listOf(DeliveryMethodCode2.INSTORE);
    /**
     * Holds INSTORE then PARCELSHOP, in that order.
     */
    public static final List pickupTypes = CollectionsKt.listOf(DeliveryMethodCode2.INSTORE, DeliveryMethodCode2.PARCELSHOP);
}
