/*
 * Wraps a cart checksum string in its own serializable type.
 */
package checkout2

import java.io.Serializable

data class CartChecksum(
    val value: String,
) : Serializable
