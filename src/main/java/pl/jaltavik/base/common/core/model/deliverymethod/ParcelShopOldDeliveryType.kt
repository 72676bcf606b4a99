/*
 * Legacy parcel-shop types sharing appCourier PARCELSHOP, each adding its own code.
 */
package pl.jaltavik.base.common.core.model.deliverymethod

private const val PARCEL_SHOP = "PARCELSHOP"

sealed class ParcelShopOldDeliveryType(code: String) : DeliveryMethodSubtype(PARCEL_SHOP, code)
