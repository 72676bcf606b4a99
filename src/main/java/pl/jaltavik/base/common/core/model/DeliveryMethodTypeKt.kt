/*
 * Finds a delivery type from a courier identifier and an optional code. It checks the supported
 * types in list order and returns the first match, or null when none match.
 */
@file:JvmName("DeliveryMethodTypeKt")

package pl.jaltavik.base.common.core.model

fun getDeliveryMethodType(appCourier: String?, code: String? = null): DeliveryMethodType? =
    supportedDeliveryTypes.firstOrNull { it.isDeliveryMethod(appCourier, code) }
private const val PARCEL_SHOP = "PARCELSHOP"
private const val IN_STORE = "INSTORE"

val supportedDeliveryTypes: List<DeliveryMethodType> = listOf(
    InpostDeliveryType,
    InStoreDeliveryType,
    CourierDeliveryType
)
