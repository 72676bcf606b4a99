/*
 * Wraps a Klarna payment method's string id in its own Serializable type.
 */
package checkout2

import java.io.Serializable

data class KlarnaMethodId(
    val value: String,
) : Serializable
