/*
 * Wraps a product id string in a serializable value type with structural equality.
 */
package app.pricing

import java.io.Serializable

data class ProductId(val value: String) : Serializable
