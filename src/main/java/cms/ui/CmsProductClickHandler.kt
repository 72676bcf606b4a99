/*
 * Acts as a (String) -> Unit callback that wraps the raw id in ProductId and opens that product.
 */
package cms.ui

import app.home.promo.BaseProductCarouselViewModel as ProductViewModel
import app.pricing.ProductId

class CmsProductClickHandler(
    private val viewModel: ProductViewModel,
) : (String) -> Unit {
    override fun invoke(productId: String) = viewModel.openProduct(ProductId(productId))
}
