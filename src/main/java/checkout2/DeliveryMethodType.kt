package checkout2

/**
 * The types of a delivery method; a shipment's pickup types are a store or a parcel shop.
 */
enum class DeliveryMethodType {
    INSTORE,
    PARCELSHOP,
    COURIER,
    DIGITAL,
}
