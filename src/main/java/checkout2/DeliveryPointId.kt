/*
 * Wraps a delivery point's string id in its own Serializable type.
 */
package checkout2

import java.io.Serializable

data class DeliveryPointId(
    val value: String,
) : Serializable
