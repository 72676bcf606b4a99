package checkout2

/**
 * Option and label come from the point details; pickup type is always INSTORE.
 */
data class Instore(
    val value: InstorePointDetails,
) : Shipment() {
    override val option: DeliveryPointId
        get() = value.id

    override val label: String
        get() = value.formattedAddress

    override val pickupType: DeliveryMethodCode2
        get() = DeliveryMethodCode2.INSTORE
}
