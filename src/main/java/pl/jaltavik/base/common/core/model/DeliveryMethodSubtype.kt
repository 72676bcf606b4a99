/*
 * Delivery type that can also be matched by a code.
 */
package pl.jaltavik.base.common.core.model

abstract class DeliveryMethodSubtype(appCourier: String?, val code: String) : DeliveryMethodType(appCourier) {
    /**
     * Matches on the identifier or the code. A null code never matches, because this code is
     * non-null.
     */
    override fun isDeliveryMethod(appCourier: String?, code: String?): Boolean {
        return super.isDeliveryMethod(appCourier, code) || this.code == code
    }
}
