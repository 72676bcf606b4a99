/*
 * Cart, point-of-sale id and merchant name needed to start Google Pay.
 */
package pl.jaltavik.component.payment.googlePay.domain.model

class GooglePayConfig(
    val cartWrapper: CartWrapper,
    val posId: String,
    val merchantName: String,
)
