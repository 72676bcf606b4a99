/*
 * Delivery type that matches on its appCourier or, independently, on an exact code match, so a
 * code alone is enough.
 */
package pl.jaltavik.base.common.core.model.deliverymethod

abstract class DeliveryMethodSubtype(appCourier: String?, val code: String) :
    DeliveryMethodType(appCourier) {
    override fun isDeliveryMethod(appCourier: String?, code: String?): Boolean {
        return super.isDeliveryMethod(appCourier, code) || this.code == code
    }
}
