/*
 * Payment method offered at checkout, keyed by its code, with an allowed flag and optional extra
 * data.
 */
package checkout2

import java.io.Serializable

data class PaymentMethod(
    val code: PaymentMethodCode,
    val title: String,
    val description: String?,
    val logo: Logo,
    val isAllowed: Boolean,
    val type: String,
    val paymentMethodAdditionalData: PaymentMethodAdditionalData?,
) : Serializable
