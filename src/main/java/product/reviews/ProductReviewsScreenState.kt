/*
 * Holds the product reviews screen's state and derives a rating label out of five.
 */
package product.reviews

import app.pricing.ProductId
import app.pricing.ProductRating
import app.product.model.ProductReviewsResponse
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

data class ProductReviewsScreenState(
    val productId: ProductId,
    val productRating: ProductRating,
    val isLoading: Boolean = false,
    val errorState: AppErrorViewEntity? = null,
    val productReviewsResponse: ProductReviewsResponse? = null
) {
    /**
     * Rounds to one decimal half up, then drops trailing zeros, and toPlainString keeps exponent
     * form out, so 4.25 gives "4.3/5", 4.04 gives "4/5" and 10 gives "10/5".
     */
    val ratingLabel = "${
        productRating.rating.setScale(1, RoundingMode.HALF_UP).let { rounded ->
            // a zero rating is written without a fractional part
            if (rounded.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else rounded.stripTrailingZeros()
        }.toPlainString()
    }/5"
}
