/*
 * Immutable screen state holding a single productReviewsInfo string.
 */
package productreviews2

data class ProductReviewsExplanationScreenState(
    val productReviewsInfo: String,
)
