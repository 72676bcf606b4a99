/*
 * Loads a product's reviews and exposes loading, error and result through one state flow. The
 * state starts from the screen arguments, and loading begins on creation. loadReviews can be
 * called again to retry; each call sets the loading flag and clears any earlier error before
 * fetching.
 */
package productreviews

import app.coroutine.BaseViewModel
import app.product2.DalvoDorNavigator
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntityMapper
import com.valvotra.modivoapp.feature.product.productReviews.ProductReviewsScreenArgs
import errors.toAppError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import product.ProductSearchGateway
import product.reviews.ProductReviewsScreenState

class ProductReviewsViewModel(
    args: ProductReviewsScreenArgs,
    private val getProductReviewsUseCase: ProductSearchGateway,
    val moduleNavigator: DalvoDorNavigator,
) : BaseViewModel() {
    /**
     * Seeded with the id and rating from the arguments so the screen has them before the first
     * response.
     */
    val uiState: MutableStateFlow<ProductReviewsScreenState> =
        MutableStateFlow(
            ProductReviewsScreenState(
                productId = args.productId,
                productRating = args.productRating,
            ),
        )

    init {
        loadReviews()
    }

    fun loadReviews() {
        uiState.update {
            it.copy(isLoading = true, errorState = null)
        }
        // A failure ends loading and stores a mapped error view entity, leaving any previous
        // response in place.
        launchCatching(
            onError = { error -> uiState.update { it.copy(isLoading = false, errorState = AppErrorViewEntityMapper.create(error.toAppError())) } },
            block = {
                val reviewsByFilterTagsParams = uiState.value.productId

                val reviewsResponse =
                    getProductReviewsUseCase.productNetwork.fetchProductReviews(
                        productId = reviewsByFilterTagsParams,
                    )

                uiState.update {
                    // The fetched rating replaces the one passed in through the arguments.
                    it.copy(
                        productRating = reviewsResponse.productRating,
                        isLoading = false,
                        productReviewsResponse = reviewsResponse,
                    )
                }
            },
        )
    }
}
