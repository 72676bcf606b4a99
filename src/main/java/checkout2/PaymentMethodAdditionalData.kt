/*
 * Holds the posId string attached to a payment method.
 */
package checkout2

import java.io.Serializable

data class PaymentMethodAdditionalData(
    val posId: String,
) : Serializable
