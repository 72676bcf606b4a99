/*
 * Two constant delivery-method lists: in-store alone, and in-store followed by parcel shop.
 */
package checkout2;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class PickupTypes {
    public static final List instoreOnly = CollectionsKt.listOf(DeliveryMethodType.INSTORE);
    public static final List pickupTypes = CollectionsKt.listOf(DeliveryMethodType.INSTORE, DeliveryMethodType.PARCELSHOP);
}
