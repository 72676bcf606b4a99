/*
 * Parcel shop delivery subtype that fixes appCourier to PARCELSHOP and takes code from the caller.
 */
package pl.jaltavik.base.common.core.model

abstract class ParcelShopType(
    code: String
): DeliveryMethodSubtype(
    appCourier = "PARCELSHOP",
    code = code
)
