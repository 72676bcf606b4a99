/*
 * Wraps a string identifier in a typed, serializable value compared by content.
 */
package app.cart2

import java.io.Serializable

data class CartId(val value: String) : Serializable
