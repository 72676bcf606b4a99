/*
 * Target for product deeplinks; the parser builds it only for a non-blank id.
 */
package app.address

import app.pricing.ProductId

data class ProductDestination(val productId: ProductId) : CustomDestination()
