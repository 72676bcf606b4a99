/*
 * Parcel-shop types under PARCEL_SHOP_MOD; both compare appCourier case-insensitively and require
 * it, dropping the subtype's code-only match.
 */
package pl.jaltavik.base.common.core.model.deliverymethod

sealed class ParcelShopDeliveryType(code: String) : DeliveryMethodSubtype("PARCEL_SHOP_MOD", code) {

    data object InpostNewDeliveryType : ParcelShopDeliveryType("inpost") {
        override fun isDeliveryMethod(appCourier: String?, code: String?): Boolean {
            return this.appCourier.equals(appCourier, true) && this.code.equals(code, true)
        }
    }

    /**
     * Matches any non-blank code, "inpost" included, so InpostNewDeliveryType wins only by being
     * listed first.
     */
    data object GenericParcelShopDeliveryType : ParcelShopDeliveryType("") {
        override fun isDeliveryMethod(appCourier: String?, code: String?): Boolean {
            return this.appCourier.equals(appCourier, true) && !code.isNullOrBlank()
        }
    }
}
