/*
 * Each constant pairs a default-address kind with a string key.
 */
package pl.jaltavik.base.common.core.model.address

enum class DefaultAddressType(val key: String) {
    BILLING_ADDRESS("selectedBillingAddressId"),
    SHIPPING_ADDRESS("selectedShippingAddressId")
}
