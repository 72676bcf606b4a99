/*
 * Hosts the product-availability notification signup as a navigation screen shown as a bottom
 * sheet. Content reads the navigation args and passes them to a view model supplied by Koin. It
 * collects the view model's state and loadingState flows, so each new value recomposes the UI. The
 * loading container shows loadingState around the main content. That content renders state and
 * sends user events back through viewModel::onEvent.
 */
package app.productavailability

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.navigation.Screen
import app.navigation.args.screenArgs as navArgs
import app.screen.ScreenSection
import app.ui.scaffold.ScreenScaffold
import app.ui.style.ScreenStyle
import com.valvotra.modivoapp.component.appnavigator.ProductAvailabilityNotifyScreenArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import dalsabex.ProductAvailabilityNotifyViewModel

class ProductAvailabilityNotifyScreen : Screen() {
    companion object {}

    init {
        // The value is read but not used.
        ScreenSection.Account
    }

    override val route = "size_notification_signup"
    /**
     * Delegated to navArgs and read inside the koinViewModel parameter block, so the view model
     * receives these args when it is built.
     */
    val args: ProductAvailabilityNotifyScreenArgs by navArgs()
    @Composable
    override fun Content() {
        // koinViewModel keeps one instance per owner, so parametersOf(args) only applies when that
        // instance is first created.
        val viewModel =
            koinViewModel<ProductAvailabilityNotifyViewModel>{ parametersOf(args) }
        // collectAsState turns each flow into Compose state, so a new emission triggers
        // recomposition.
        val state by viewModel.state.collectAsState()
        val loadingState by viewModel.loadingState.collectAsState()
        ScreenScaffold(
            ScreenStyle(isBottomSheet = true)
        ) {
            SpecificLoadingContainer(
                modifier = Modifier.fillMaxSize(),
                loadingState = loadingState,
                tag = RootLoadingTag.DefaultTag,
                borderStroke = BorderStroke(2.dp, color = Color.Black)
            ) {
                // The class has no constructor taking these arguments, so this calls a composable
                // function of the same name with state and onEvent.
                ProductAvailabilityNotifyScreen(
                    state = state,
                    onEvent = viewModel::onEvent,
                )
            }
        }
    }
}
