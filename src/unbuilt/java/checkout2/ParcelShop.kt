package checkout2

/**
 * Option and label come from the delivery point details; pickup type is always PARCELSHOP.
 */
data class ParcelShop(
    val value: DeliveryPointDetails,
) : Shipment() {
    override val option: DeliveryPointId
        get() = value.id

    override val label: String
        get() = value.formattedAddress

    override val pickupType: DeliveryMethodCode2
        get() = DeliveryMethodCode2.PARCELSHOP
}
