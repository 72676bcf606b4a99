/*
 * Pairs each default address kind with its selected-address-id key string.
 */
package pl.jaltavik.lib.domain.model.address

enum class DefaultAddressType(val key: String) {
    BILLING_ADDRESS("selectedBillingAddressId"),
    SHIPPING_ADDRESS("selectedShippingAddressId")
}
