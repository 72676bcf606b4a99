package producterrors

import app.pricing.ProductId

/**
 * Thrown when an available product has colour variants and none of them is the product that the
 * server returned for the asked id.
 */
class ProductVariantMismatchException(
    val productId: ProductId,
) : IllegalStateException("Product ${productId.value} matches none of its colour variants")
