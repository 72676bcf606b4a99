/*
 * Wraps an order number string in its own serializable type.
 */
package checkout2

import java.io.Serializable

data class OrderNumber(val value: String) : Serializable
