package app.productdetails2

import app.carousel.CmsPageMapper
import kotlinx.coroutines.flow.update
import app.offer.ProductPageScreenState

/**
 * Callback bound to a [ProductPageViewModel]; [kind] selects the behaviour:
 *   kind 0 → failure handler that replaces the CMS items with empty ones
 *   other  → receives the favourite product ids and updates the favourite flag
 */
class FavouriteIdsLambda(
    private val viewModel: ProductPageViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * Both kinds write through viewModel.state.update, so concurrent writers to the same state are
     * retried, not overwritten.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            // The failure handler ignores p1 and always resets the CMS items.
            0 -> updateState {
                it.copy(
                    cms = CmsPageMapper.emptyItems(),
                )
            }
            else -> {
                // Precondition for this kind: p1 must be a Set, or the cast throws
                // ClassCastException before any state changes.
                val favouriteProductIds = p1 as Set<*>
                updateState { previous ->
                    previous.copy(
                        isAddedToFavourites = favouriteProductIds.contains(viewModel.currentProductId()),
                    )
                }
            }
        }
    }

    private fun updateState(transform: (ProductPageScreenState) -> ProductPageScreenState) {
        viewModel.state.update(transform)
    }
}
