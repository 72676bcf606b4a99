/*
 * Maps the API reviews response to the app model, converting the rating and passing the reviews
 * info through unchanged.
 */
package app.reviews

import app.commonmapping.toProductRating
import app.product.model.ProductReviewsResponse
import app.review.ProductReview
import com.valvotra.api.model.APIProductReviewsResponse

/** Reviews keep the server's order. */
fun APIProductReviewsResponse.mapProductReviewsResponse(): ProductReviewsResponse = ProductReviewsResponse(
    productRating.toProductRating(),
    reviews.mapTo(ArrayList()) {
        // Fields are passed by position, in the constructor's order.
        ProductReview(it.author, it.text, it.rate, it.date, it.translated, it.originalText, it.originalLanguage)
    },
    productReviewsInfo,
)
