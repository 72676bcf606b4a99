/*
 * Resolves a delivery type from an appCourier and an optional code by asking each supported type
 * in list order and returning the first that matches, or null when none does.
 */
@file:JvmName("DeliveryMethodTypeKt")

package pl.jaltavik.base.common.core.model.deliverymethod

private val parcelShopModDeliveryTypes: List<ParcelShopDeliveryType> = listOf(
    ParcelShopDeliveryType.InpostNewDeliveryType,
    ParcelShopDeliveryType.GenericParcelShopDeliveryType
)

private val legacyDeliveryTypes: List<ParcelShopOldDeliveryType> = listOf(
    InpostOldDeliveryType,
    DpdParcelShopDeliveryType
)

/**
 * Order settles overlaps: PARCEL_SHOP_MOD with code "inpost" gives InpostNewDeliveryType, and
 * DpdParcelShopDeliveryType is reached only for code "dpdparcelshop" when appCourier is not
 * PARCELSHOP.
 */
val supportedDeliveryTypes: List<DeliveryMethodType> =
    listOf(CourierDeliveryType, InStoreDeliveryType) + parcelShopModDeliveryTypes + legacyDeliveryTypes

fun getDeliveryMethodType(appCourier: String?, code: String? = null): DeliveryMethodType? {
    return supportedDeliveryTypes.firstOrNull { it.isDeliveryMethod(appCourier, code) }
}
