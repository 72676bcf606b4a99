/*
 * Coroutine body that fetches a product, works out which colour variant matches the requested id
 * and publishes a full screen state. The selected-index state is written first because the new
 * screen state and its size dialog both read the index back from it. The view model is told about
 * the product only after the state is set.
 */
package app.productdetails2

import cmsbadge.CmsBadgeMapper
import fennotec.FennoTecMapper
import app.product.dialog.ChooseSizeDialogState
import kotlinx.coroutines.CoroutineScope
import app.pricing.ProductId
import app.offer.ProductPageScreenState

/**
 * Loads the product details for [productId], selects the matching colour
 * variant, publishes a screen state built from [currentState] and then
 * notifies the view model about the loaded product.
 */
class LoadProductDetailsCoroutine(
    private val viewModel: ProductPageViewModel,
    private val productId: ProductId,
    private val currentState: ProductPageScreenState,
    private val stockInfo: ChooseSizeDialogState?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val self = viewModel
        // If the fetch throws, the exception leaves the coroutine and neither the index nor the
        // screen state is changed.
        val product = self.getProductResponseUseCase.fetchProductOrThrow(productId = productId, isCms = false)
        val mutableState = self.getSelectedIndexState()
        val productFennoTec = product.productFennoTec
        // With variants [A, B, C] and productId B this gives 1, and with no match it gives -1.
        // Without variants it gives 0 if the product is available, else -1.
        val selectedIndex = when {
            productFennoTec != null -> {
                var result = -1
                for ((index, variant) in productFennoTec.withIndex()) {
                    if (variant.productId == productId) {
                        result = index
                        break
                    }
                }
                result
            }
            product.isProductAvailable -> 0
            else -> -1
        }
        mutableState.value = selectedIndex
        // The state is replaced outright from the snapshot taken at construction, not merged with
        // concurrent changes. The image index resets to 0, and the size dialog state is filled
        // only when stockInfo is non-null.
        self.state.value = currentState.copy(product = product, fennoTec = FennoTecMapper.toProductColorVariantItems(productFennoTec), selectedImageIndex = 0, fennoTecSelectedIndex = self.getSelectedIndexState().value, promoBadge = CmsBadgeMapper.mapNullableCmsItem(product.productPromoBadges), promoFallbackImage = product.productPromoBanner.firstOrNull(), isAddedToFavourites = self.favourites.repository.localSource.store.favouriteProductIds.value.contains(productId), chooseSizeDialogState = stockInfo?.copy(sizeVariants = product.productSizeVariants, selectableFennoTec = FennoTecMapper.toProductColorVariantItems(productFennoTec), selectedColorVariantIndex = self.getSelectedIndexState().value) )
        self.onProductDetailsLoaded(product)
   }
}
