/*
 * Registers the thankyoupage route and renders CheckoutFinalizeScreen from a Koin-provided
 * CheckoutFinalizeViewModel created with this screen's arguments, forwarding every screen intent
 * to setIntent.
 */
package app.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.checkout2.CheckoutFinalizeViewModel
import app.navigation.Screen
import app.navigation.args.screenArgs
import app.navigation.args.withArgs
import app.util.combineState
import com.valvotra.modivoapp.feature.checkout.common.CheckoutFinalizeScreenArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class ThankYouScreen : Screen() {
    override val route: String = "thankyoupage"

    private val args: CheckoutFinalizeScreenArgs by screenArgs()

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<CheckoutFinalizeViewModel>(parameters = { parametersOf(args) })
        // Merges the finalize and section flows into one state by copying the latest section into
        // the finalize state, so either update redraws the screen.
        val screenState by viewModel.combineState(viewModel.finalizeState, viewModel.sectionState) { finalize, section ->
            finalize.copy(section = section)
        }.collectAsState()

        CheckoutFinalizeScreen(
            screenState = screenState,
            callback = viewModel::setIntent,
        )
    }

    companion object {
        /**
         * Arguments are attached through withArgs and read back lazily by screenArgs.
         */
        fun newInstance(args: CheckoutFinalizeScreenArgs): ThankYouScreen = ThankYouScreen().withArgs(args)
    }
}
