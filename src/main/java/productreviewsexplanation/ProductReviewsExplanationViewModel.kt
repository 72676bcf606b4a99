package productreviewsexplanation

import app.coroutine.BaseViewModel
import com.valvotra.modivoapp.feature.product.productReviewsExplanation.ProductReviewsExplanationScreenArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ProductReviewsExplanationViewModel(
    args: ProductReviewsExplanationScreenArgs,
) : BaseViewModel() {
    /**
     * The explanation text (HTML) that the reviews screen handed on; the screen renders it as is.
     */
    val state: StateFlow<String> = MutableStateFlow(args.productReviewsInfo)
}
