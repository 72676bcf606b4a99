/*
 * Wraps a size SKU string; ProductSizeVariant uses it as the size id.
 */
package app.pricing

import java.io.Serializable

data class ProductSku(val value: String) : Serializable
