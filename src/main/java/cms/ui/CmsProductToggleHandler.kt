package cms.ui

import app.home.promo.BaseProductCarouselViewModel as ProductViewModel
import app.pricing.ProductId

class CmsProductToggleHandler(
    private val viewModel: ProductViewModel,
) : (String, Boolean) -> Unit {
    /**
     * Wraps the id in ProductId and passes the toggle state straight to trackProductAction.
     */
    override fun invoke(productId: String, toggleOn: Boolean) {
        viewModel.trackProductAction(ProductId(productId), toggleOn)
    }
}
