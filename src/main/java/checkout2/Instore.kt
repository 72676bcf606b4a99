/*
 * Shipment for in-store pickup that takes its option and label from the wrapped point details.
 */
package checkout2

data class Instore(
    val value: InstorePointDetails,
) : Shipment() {
    override fun getOption(): DeliveryPointId = value.id

    override fun getLabel(): String? = value.formatAddress

    override fun getPickupType(): DeliveryMethodType = DeliveryMethodType.INSTORE
}
