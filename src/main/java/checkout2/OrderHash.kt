/*
 * Wraps an order hash string in its own serializable type.
 */
package checkout2

import java.io.Serializable

data class OrderHash(
    val value: String,
) : Serializable
