/*
 * Sealed base of delivery types. It matches on the courier identifier alone and ignores the code.
 */
package pl.jaltavik.base.common.core.model

sealed class DeliveryMethodType(val appCourier: String?) {
    open fun isDeliveryMethod(appCourier: String?, code: String? = null): Boolean {
        return this.appCourier == appCourier
    }
}
