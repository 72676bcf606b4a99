/*
 * Holds two shared performance transaction descriptors, each built from a pair of strings: cart
 * validation and cart loading.
 */
package app.cart3

import performance.PerformanceTransactionType as TransactionType

object CheckoutAnalyticsEvents {
    val validateCartEvent: TransactionType = TransactionType(
        "validate_cart_and_open_checkout",
        "validate_cart_and_open_checkout",
    )
    val cartLoadingEvent: TransactionType = TransactionType(
        "cart_loading",
        "cart_screen_populate",
    )
}
