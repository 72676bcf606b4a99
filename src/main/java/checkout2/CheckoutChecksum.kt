/*
 * Wraps a checkout checksum string in its own serializable type.
 */
package checkout2

import java.io.Serializable

data class CheckoutChecksum(
    val value: String,
) : Serializable
