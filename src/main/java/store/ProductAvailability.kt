/*
 * Serializable value holding one ProductSku; equality follows that SKU.
 */
package store

import app.pricing.ProductSku

import java.io.Serializable

data class ProductAvailability(
    val sku: ProductSku
) : Serializable
