/*
 * A navigation screen that shows a product's reviews. It builds its view model with Koin from its
 * navigation arguments, collects that model's state and passes it to the shared Screen composable
 * inside a scaffold, wiring intents and back presses back to the model.
 */
package app.ui.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import com.valvotra.modivoapp.feature.product.productReviews.ProductReviewsScreenArgs
import navargs.NavArgsDelegates
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import productreviews.ProductReviewsViewModel
import scaffold.ScreenScaffold
import scaffoldconfig.ScaffoldConfig

class ProductReviewsScreen :
    app.navigation.Screen() {

    override val screenName: String
        get() = "product_rating"

    private val args by NavArgsDelegates.of<ProductReviewsScreenArgs>(this)

    @Composable
    override fun Content() {
        // The screen arguments reach the view model as its Koin parameter.
        val viewModel = koinViewModel<ProductReviewsViewModel>(parameters = { parametersOf(args) })
        // Each new uiState value recomposes the content below.
        val state by viewModel.uiState.collectAsState()

        ScreenScaffold(ScaffoldConfig(true)) {
            Screen(
                screenState = state,
                callback = ReviewsIntentHandler(viewModel),
                onBackPressed = { viewModel.onBackPressed() },
            )
        }
    }

    companion object
}
