/*
 * Stores a CheckoutRepository in checkoutNetwork; other code reads that property directly.
 */
package app.checkout

import checkout3.CheckoutRepository

class SetDeliveryMethodUseCase(val checkoutNetwork: CheckoutRepository)
