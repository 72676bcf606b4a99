/*
 * Plain input for a Google Pay cart: an integer price and a currency code.
 */
package pl.jaltavik.component.payment.googlePay.domain.model

class CartWrapper(
    val price: Int,
    val currency: String
)
