/*
 * Wraps an offer id string; ProductSizeVariant matches offers by this data class equality.
 */
package app.pricing

import java.io.Serializable

data class ProductOfferId(val value: String) : Serializable
