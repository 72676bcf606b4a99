/*
 * Typed wrapper for a delivery method code; wrappers with equal strings are equal.
 */
package checkout2

import java.io.Serializable

data class DeliveryMethodCode(val value: String) : Serializable
