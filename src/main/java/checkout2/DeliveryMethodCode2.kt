package checkout2

/**
 * The pickup types of a shipment: a store or a parcel shop.
 */
enum class DeliveryMethodCode2 {
    INSTORE,
    PARCELSHOP,
}
