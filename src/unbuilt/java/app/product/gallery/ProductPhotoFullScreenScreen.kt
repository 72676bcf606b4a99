/*
 * Navigation screen for the full-screen product gallery. It reads its arguments from the screen
 * args and shows the gallery content inside a loading indicator.
 */
package app.product.gallery

import androidx.compose.runtime.Composable
import app.components.LoadingIndicator
import app.navargs.screenArgs
import app.navigation.Screen
import app.uistate.LoadingState
import com.valvotra.modivoapp.feature.product.productPhotoFullScreen.ProductPhotoFullScreenArgs
import kotlinx.parcelize.Parcelize

@Parcelize
class ProductPhotoFullScreenScreen() : Screen() {
    override val route = "product_gallery"
    private val args: ProductPhotoFullScreenArgs by screenArgs(this)

    @Composable
    override fun Content() {
        // The loading flag is fixed to true here, and the indicator receives the gallery content
        // as its trailing lambda.
        LoadingIndicator(loadingState = LoadingState(isLoading = true)) {
            ProductPhotoFullScreenContent(args = args)
        }
    }
}
