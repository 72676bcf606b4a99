package delivery2

import checkout2.DeliveryMethodId
import checkout2.DeliveryMethodType
import checkout2.PaymentDeliveryType

/**
 * Screen state for delivery method selection plus an optional dialog.
 */
data class DeliveryMethodsScreenState(
    val deliveryMethods: List<DeliveryMethodViewEntity>,
    val showChooseOtherInstoreButton: Boolean,
    val dialogState: UnavailableDeliveryMethodDialogState?
) {
    // Distinct non-empty unavailability descriptions separated by blank lines, or null if there are none.
    val unavailabilityText = deliveryMethods
        .mapNotNull { it.unavailabilityDescription.takeIf { !it.isNullOrEmpty() } }
        ?.distinct()
        ?.joinToString(separator = "\n\n")
        ?.takeIf { it.isNotEmpty() }

    /**
     * Returns true if there are any parcel shop delivery methods for the given payment type.
     */
    fun hasParcelShop(paymentDeliveryType: PaymentDeliveryType): Boolean =
        deliveryMethods.any { it.paymentDeliveryType == paymentDeliveryType && it.type == DeliveryMethodType.PARCELSHOP }

    /**
     * Groups parcel shop delivery methods by their deliveryMethodId for the given payment type.
     * Returns null if there are no parcel shops.
     */
    fun groupParcelShopsByDeliveryMethodId(
        paymentDeliveryType: PaymentDeliveryType
    ): Map<DeliveryMethodId, List<DeliveryMethodViewEntity>>? {
        // A parcel shop must match both the payment type and the PARCELSHOP type.
        val parcelShops = deliveryMethods.filter {
            it.paymentDeliveryType == paymentDeliveryType && it.type == DeliveryMethodType.PARCELSHOP
        }
        // Null instead of an empty map, so callers can tell that no section exists.
        if (parcelShops.isEmpty()) return null
        // Entries sharing an id form one group; each group's order follows deliveryMethods.
        return parcelShops.groupBy { it.id }
    }

}
