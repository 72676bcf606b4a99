/*
 * Clears snacbkarState in the UI state, sets the item's favourite state to true, then adds it to
 * the cart with the onResult size variant.
 */
package app.favourites2

import app.base3.FavouritesItemViewEntity
import app.pricing.ProductSizeVariant

internal class ToggleFavouriteJob(
    val viewModel: FavouritesViewModel,
    val item: FavouritesItemViewEntity,
    val onResult: ProductSizeVariant,
) {
    suspend operator fun invoke() {
        val nextState = viewModel.uiState
        val reduce = nextState.value

        nextState.value = reduce.copy(snacbkarState = null)
        viewModel.updateItemFavouriteState(item, true)
        viewModel.addProductToCart(onResult, item)
    }
}
