/*
 * Names one product and the SyncAction to apply to it.
 */
package favourites

import app.pricing.ProductId

class ProductOperation(
    val productId: ProductId,
    val operation: SyncAction,
)
