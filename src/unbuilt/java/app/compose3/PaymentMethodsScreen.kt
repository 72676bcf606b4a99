/*
 * Shows the payment-method picker as a navigable screen. newInstance attaches the arguments, and
 * Content builds a view model from them through Koin. It then collects the view model's state and
 * hands that state, the action callback and a back lambda that finishes the screen to
 * PaymentMethodsScreenContent.
 */
package app.compose3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.valvotra.modivoapp.feature.checkout.common.PaymentMethodsScreenArgs
import events.handleEvents
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import paymentmethods.PaymentMethodsViewModel
import app.navigation.args.screenArgs
import app.navigation.args.withArgs
import app.navigation.Screen

class PaymentMethodsScreen : Screen() {

    override val route: String = "payment"

    private val args: PaymentMethodsScreenArgs by screenArgs()

    @Composable
    override fun Content() {
        // The screen arguments are passed as Koin parameters, so the view model is created for
        // exactly the arguments this screen instance was opened with.
        val viewModel = koinViewModel<PaymentMethodsViewModel>(
            parameters = { parametersOf(args) }
        )
        handleEvents(viewModel) { }
        // Delegating to collectAsState makes Content recompose on every new state the view model
        // emits.
        val state by viewModel.state.collectAsState()
        PaymentMethodsScreenContent(
            screenState = state,
            callback = viewModel::onAction,
            onBackPressed = { finish() }
        )
    }

    companion object {
        fun newInstance(args: PaymentMethodsScreenArgs): PaymentMethodsScreen = PaymentMethodsScreen().withArgs(args)
    }
}
