/*
 * Navigation screen for the checkout summary: it creates the view model from its arguments and
 * collects its UI state, error message and processing flag. It passes these, with the event
 * handler, to CheckoutSummaryContent.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.navigation.Screen
import app.navigation.screenArgs
import checkout.action.CheckoutSummaryViewModel
import com.valvotra.modivoapp.feature.checkout.common.CheckoutSummaryScreenArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class CheckoutSummaryScreen : Screen() {

    override val screenName: String = "checkout_summary"

    private var args: CheckoutSummaryScreenArgs by screenArgs()

    @Composable
    override fun Content() {
        // Koin receives the stored args, so newInstance must have set them before Content is
        // composed.
        val viewModel: CheckoutSummaryViewModel = koinViewModel { parametersOf(args) }
        val uiState by viewModel.uiState.collectAsState()
        val errorMessage by viewModel.errorMessage.collectAsState()
        val isProcessing by viewModel.isProcessing.collectAsState()

        // The close lambda reads uiState when it is called, so finish gets the latest
        // navigationResult rather than the value from this composition.
        CheckoutSummaryContent(
            state = uiState,
            isProcessing = isProcessing,
            errorMessage = errorMessage,
            onEvent = viewModel::onEvent,
            onClose = { finish(uiState.navigationResult) },
        )
    }

    companion object {
        fun newInstance(args: CheckoutSummaryScreenArgs): CheckoutSummaryScreen =
            CheckoutSummaryScreen().apply { this.args = args }
    }
}
