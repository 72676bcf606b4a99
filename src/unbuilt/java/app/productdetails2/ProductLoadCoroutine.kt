package app.productdetails2

import app.cms2.CmsPageLayoutData
import kotlinx.coroutines.CoroutineScope
import product.ProductFinder

/**
 * Fetches the CMS layout of the current product and hands it to the CMS view
 * model, falling back to an empty layout when nothing was found.
 */
class ProductLoadCoroutine(
    private val viewModel: ProductPageViewModel,
    private val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val finder: ProductFinder = viewModel.getProductCmsUseCase
        // The product id is read when the coroutine runs, not when it was created.
        val productId = viewModel.currentProductId()
        val layoutData = finder.findProduct(productId, forceRefresh)
        // A missing layout becomes an empty one, so setLayoutData always receives a value.
        viewModel.cmsViewModel.setLayoutData(
            cmsData = layoutData ?: CmsPageLayoutData(emptyList()),
        )
    }
}
