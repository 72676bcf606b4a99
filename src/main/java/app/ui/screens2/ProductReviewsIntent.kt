package app.ui.screens2

/** What the product reviews screen hands its handler (`ReviewsIntentHandler`, from the screen's composables). */
sealed interface ProductReviewsIntent {
    object OpenExplanation : ProductReviewsIntent

    object Refresh : ProductReviewsIntent
}
