/*
 * Typed wrapper for a delivery method id; CheckoutResponse compares these by their string value.
 */
package checkout2

import java.io.Serializable

data class DeliveryMethodId(val value: String) : Serializable
