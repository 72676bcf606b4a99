package pl.jaltavik.productpage.presentation.productreviews

import androidx.lifecycle.SavedStateHandle
import com.ixlera.sdk.VU0
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.ra0
import com.ixlera.sdk.vr0
import kotlinx.coroutines.flow.MutableStateFlow

class ProductReviewsViewModel(
    savedStateHandle: SavedStateHandle,
    private val productReviewsUseCase: VU0
) : ViewModel() {

    /**
     * A missing productId becomes an empty string and is still passed on to the use case.
     */
    private val productId: String = savedStateHandle.b("productId") as String? ?: ""
    val productReviewsCount: Int = ra0.S(savedStateHandle.b("productReviewsCount") as Int?)
    val reviews =
        MutableStateFlow<List<Any?>>(vr0.b)

    /**
     * Any Exception from the use case is handed to h instead of thrown, and l runs whether or not
     * loading failed.
     */
    suspend fun loadReviews() {
        o()
        try {
            productReviewsUseCase.a(productId, productReviewsCount)
                .let { reviews.emit(it) }
        } catch (e: Exception) {
            h(e, false)
        } finally {
            l()
        }
    }
}
