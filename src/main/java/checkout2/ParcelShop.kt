/*
 * Shipment for parcel-shop pickup that takes its option and label from the delivery point details,
 * and the label may be null.
 */
package checkout2

data class ParcelShop(
    val value: DeliveryPointDetails,
) : Shipment() {
    override fun getOption(): DeliveryPointId = value.id

    override fun getLabel(): String? = value.formatAddress

    override fun getPickupType(): DeliveryMethodType = DeliveryMethodType.PARCELSHOP
}
