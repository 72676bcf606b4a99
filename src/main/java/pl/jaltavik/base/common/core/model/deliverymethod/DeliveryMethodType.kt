/*
 * Closed root of the delivery types; the base check compares appCourier exactly and
 * case-sensitively, ignoring code.
 */
package pl.jaltavik.base.common.core.model.deliverymethod

sealed class DeliveryMethodType(val appCourier: String?) {
    open fun isDeliveryMethod(appCourier: String?, code: String? = null): Boolean {
        return this.appCourier == appCourier
    }
}
