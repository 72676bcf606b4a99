/*
 * Bundles the checkout checksum, the cart with its delivery info, the payment and delivery method
 * lists, an optional selected payment method code and an optional statement.
 */
package checkout2

import java.io.Serializable
import java.util.ArrayList

data class MinimalCheckoutResponse(
    val checkoutChecksum: CheckoutChecksum,
    val cartDetails: CartResponseWithDeliveryInfo,
    val paymentMethods: ArrayList<PaymentMethod>,
    val selectedPaymentMethodCode: PaymentMethodCode?,
    val statement: String?,
    val deliveryMethods: ArrayList<DeliveryMethod>,
) : Serializable
