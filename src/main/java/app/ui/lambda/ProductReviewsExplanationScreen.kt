/*
 * Defines the navigation screen that shows the product rating explanation. Its arguments are read
 * through screenArgs and passed as parameters to a view model provided by Koin. The view model's
 * String state is collected as Compose state and fed to ProductReviewsInfoContent inside a
 * reversed theme container, with back presses calling finish().
 */
package app.ui.lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import app.navigation.args.screenArgs
import app.navigation.args.withArgs
import com.valvotra.modivoapp.feature.product.productReviewsExplanation.ProductReviewsExplanationScreenArgs

import app.navigation.Screen

import productreviewsexplanation.ProductReviewsExplanationViewModel

import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

import app.ui8.themedContainer

import yi.ThemeOption

internal class ProductReviewsExplanationScreen : Screen() {

    private val ratingPolicyKey = "product_rating_policy"

    /**
     * The route is a fixed key, so every instance reports the same route whatever its arguments.
     */
    override val route: String
        get() = ratingPolicyKey

    private val args by screenArgs<ProductReviewsExplanationScreenArgs>()

    @Composable
    override fun Content() {
        val viewModel: ProductReviewsExplanationViewModel =
            koinViewModel(parameters = { parametersOf(args) })
        val state by viewModel.state.collectAsState()

        themedContainer(
            themeOption = ThemeOption(isReversed = true),
        ) {
            ProductReviewsInfoContent(
                productReviewsInfo = state,
                onBackPressed = { finish() },
            )
        }
    }

    companion object {
        /**
         * Attaches the arguments through withArgs so that args can resolve them when Content runs.
         */
        fun newInstance(args: ProductReviewsExplanationScreenArgs): ProductReviewsExplanationScreen =
            ProductReviewsExplanationScreen().withArgs(args)
    }
}
