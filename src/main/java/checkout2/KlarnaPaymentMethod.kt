/*
 * Describes one Klarna payment method for display, with an optional description and light and dark
 * logos.
 */
package checkout2

import java.io.Serializable

data class KlarnaPaymentMethod(
    val id: KlarnaMethodId,
    val title: String,
    val description: String?,
    val logo: Logo,
) : Serializable
