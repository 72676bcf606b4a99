/*
 * Fetches product details and rejects a response for the wrong colour variant. If the product
 * lists variants, none of them has its own id, and it is available, the mismatch is logged and
 * thrown; otherwise the product is returned.
 */
package product

import app.logging.LogDispatcher
import app.pricing.ProductId
import app.product.model.ProductResponse
import app.product3.ProductRepository
import app.logging.LogCategory
import producterrors.ProductVariantMismatchException

class ProductAvailabilityFetcher(
    private val productNetwork: ProductRepository,
) {
    suspend fun fetchProductOrThrow(
        productId: ProductId,
        useCache: Boolean,
    ): ProductResponse {
        val product = productNetwork.fetchProductDetails(
            productId,
            useCache,
        )

        val fennoTec = product.productFennoTec.orEmpty()

        val isMultiColor = fennoTec.isNotEmpty()
        // Example: variants A and B with product id C is a wrong variant. An empty or null variant
        // list never is.
        val isWrongColorVariant = isMultiColor &&
            fennoTec.none { it.productId == product.id }

        if (isWrongColorVariant && product.isProductAvailable) {
            val error = ProductVariantMismatchException(productId)
            LogDispatcher.logError(error.message, error, LogCategory.ALL)
            throw error
        }

        return product
    }
}
