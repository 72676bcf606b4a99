package pl.jaltavik.productpage.presentation.productreviews

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import pl.jaltavik.base.common.core.extension.orZero
import usecase.GetProductReviewsUseCase
import viewmodel.BaseViewModel

class ProductReviewsViewModel(
    savedStateHandle: SavedStateHandle,
    private val productReviewsUseCase: GetProductReviewsUseCase
) : BaseViewModel() {

    /**
     * A missing productId becomes an empty string and is still passed on to the use case.
     */
    private val productId: String = savedStateHandle.get<String>("productId") ?: ""
    val productReviewsCount: Int = savedStateHandle.get<Int>("productReviewsCount").orZero()
    val reviews =
        MutableStateFlow<List<Any?>>(emptyList())

    /**
     * Any Exception from the use case is handed to handleError instead of thrown, and the loading
     * flag is cleared whether or not loading failed.
     */
    suspend fun loadReviews() {
        startLoading()
        try {
            productReviewsUseCase(productId, productReviewsCount)
                .let { reviews.emit(it) }
        } catch (e: Exception) {
            handleError(e, false)
        } finally {
            loadingContent.value = false
        }
    }
}
