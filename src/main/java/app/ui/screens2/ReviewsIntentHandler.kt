/*
 * Turns a product-reviews view model into a callback that maps each screen intent to an action:
 * opening the explanation screen through the view model's navigator, or reloading the reviews.
 */
package app.ui.screens2

import com.valvotra.modivoapp.feature.product.productReviewsExplanation.ProductReviewsExplanationScreenArgs
import productreviews.ProductReviewsViewModel
import app.ui.lambda.ProductReviewsExplanationScreen

fun ReviewsIntentHandler(viewModel: ProductReviewsViewModel): (ProductReviewsIntent) -> Unit {
    return { intent ->
        when (intent) {
            ProductReviewsIntent.OpenExplanation -> {
                // Reads the current state at the moment of the intent, so a tap before any
                // response has loaded does nothing.
                viewModel.uiState.value.productReviewsResponse?.let { response ->
                    val screen = ProductReviewsExplanationScreen.newInstance(
                        ProductReviewsExplanationScreenArgs(response.productReviewsInfo)
                    )
                    viewModel.moduleNavigator.navigateTo(screen)
                }
            }

            is ProductReviewsIntent.Refresh -> {
                viewModel.loadReviews()
            }
        }
    }
}
