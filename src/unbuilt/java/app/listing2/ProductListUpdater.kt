/*
 * Applies one of three updates to the listing state, chosen by type. The input is cast to
 * Throwable or Set<String> to match the type, so a mismatched input throws ClassCastException.
 * Both failure branches map the throwable through ErrorMapper and CartUiUtils, but only a
 * first-page failure replaces the screen error.
 */
package app.listing2

import app.ui.apperror.CartUiUtils
import collections.withErrorRow
import errors.ErrorMapper
import kotlinx.coroutines.flow.update
import app.productlisting.DefaultProductListingRowState

// type 0: first page failed, 1: favourite ids changed, otherwise: next page failed
private class ProductListUpdater(
    private val viewModel: ProductListingViewModel,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (type) {
            0 -> {
                val throwable = input as Throwable
                // Ends the trace that the refresh started, so a failed first load still closes it.
                viewModel.performanceService.stopTrace(ListingTraces.LISTING_TRACE)
                // The throwable becomes an AppError and then the view entity that is stored as the
                // screen's error.
                val appErrorViewEntity = CartUiUtils.toAppErrorViewEntity(
                    ErrorMapper.toAppError(
                        throwable
                    )
                )
                // isLoading is turned off here because the refresh set it to true before fetching.
                viewModel.uiState.update { currentState ->
                    currentState.copy(
                        error = appErrorViewEntity, isLoading = false
                    )
                }
            }

            1 -> {
                // The set holds every favourite id, so any product missing from it is marked as
                // not a favourite.
                val favouriteProductIds = input as Set<String>
                // Only DefaultProductListingRowState rows are rebuilt, and other rows pass through
                // unchanged. For example, ids {"a"} with items a and b gives a isFavourite true
                // and b false.
                viewModel.uiState.update { state ->
                    state.copy(products = state.products.map { rowState ->
                        when (rowState) {
                            is DefaultProductListingRowState -> rowState.copy(items = rowState.items.map { itemState ->
                                val id = itemState.productItem.id
                                val newView = itemState.productItemView
                                val isFav = favouriteProductIds.contains(id)
                                itemState.copy(
                                    productItemView = newView.copy(
                                        isFavourite = isFav
                                    )
                                )
                            })

                            else -> rowState
                        }
                    })
                }
            }

            else -> {
                // A failed next page keeps the existing products and adds an error row instead of
                // setting the screen error.
                val throwable = input as Throwable
                val errorEntity = CartUiUtils.toAppErrorViewEntity(
                    ErrorMapper.toAppError(
                        throwable
                    )
                )
                // isLoadingMore is reset because loadProductPage set it to true before fetching.
                viewModel.uiState.update { currentState ->
                    currentState.copy(
                        products = currentState.products.withErrorRow(errorEntity), isLoadingMore = false
                    )
                }
            }
        }
    }
}
