/*
 * Fetches the CMS page layout, from cache if asked, and attaches the given product id; it gives
 * null when there is no page.
 */
package product

import app.cms2.CmsPageLayoutData
import app.pricing.ProductId
import app.product3.ProductRepository

class ProductFinder(
    private val productNetwork: ProductRepository,
) {
    suspend fun findProduct(
        productId: ProductId,
        useCache: Boolean,
    ): CmsPageLayoutData? {
        return productNetwork.fetchCmsPage(useCache)?.withProductId(productId)
    }
}
