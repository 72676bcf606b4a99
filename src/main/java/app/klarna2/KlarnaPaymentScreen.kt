/*
 * Defines the payment route. Its content gets a Koin-provided KlarnaPaymentViewModel built from
 * the screen's navigation args, collects that model's state, and renders ScreenContent inside the
 * scaffold. Finish results and back presses go straight to the view model's onFinished and back
 * methods.
 */
package app.klarna2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.checkout.klarna.KlarnaPaymentViewModel
import app.navigation.Screen
import app.navigation.args.argsDelegate
import app.ui.scaffold.ScreenScaffold
import ui.scaffold.SystemBarsConfig as ScaffoldConfig
import com.valvotra.modivoapp.feature.checkout.common.KlarnaPaymentScreenArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class KlarnaPaymentScreen : Screen() {

    override val route: String = "klarna_payment"

    private val args: KlarnaPaymentScreenArgs by argsDelegate<KlarnaPaymentScreenArgs>()

    @Composable
    override fun Content() {
        // The view model is built with the screen's arguments (the payment token among them).
        val viewModel = koinViewModel<KlarnaPaymentViewModel> {
            parametersOf(args)
        }
        // collectAsState makes Content recompose on each new state value, so ScreenContent always
        // gets the latest one.
        val screenState = viewModel.state.collectAsState()

        ScreenScaffold(ScaffoldConfig(true)) {
            ScreenContent(
                screenState = screenState.value,
                callback = viewModel::onFinished,
                onBackPressed = viewModel::back
            )
        }
    }
}
