package cart

/**
 * The failure an add-to-cart call hands to onAddToCartFailure: whatever the request threw.
 */
typealias HoustonAPIError = Throwable
