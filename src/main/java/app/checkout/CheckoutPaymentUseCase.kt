/*
 * Holds a CheckoutRepository as its public checkoutNetwork property and adds no behavior.
 */
package app.checkout

import checkout3.CheckoutRepository

class CheckoutPaymentUseCase(val checkoutNetwork: CheckoutRepository)
