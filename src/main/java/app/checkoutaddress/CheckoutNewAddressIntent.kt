package app.checkoutaddress

/**
 * Common base type for the intents of the checkout new address screen; it declares no members.
 */
abstract class CheckoutNewAddressIntent
