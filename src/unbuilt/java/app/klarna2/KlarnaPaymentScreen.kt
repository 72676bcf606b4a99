package app.klarna2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.checkout.klarna.KlarnaPaymentViewModel
import app.navigation.Screen
import app.navigation.args.NavArgsDelegates
import app.product.AddressSource
import app.ui.scaffold.ScreenScaffold
import app.ui.toolbar.ScaffoldConfig
import com.valvotra.modivoapp.feature.checkout.common.KlarnaPaymentScreenArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class KlarnaPaymentScreen : Screen() {

    override val route: String = "klarna_payment"

    /**
     * Arguments are read lazily from the navigation arguments of this screen, so they are only
     * available once the screen has been navigated to with them.
     */
    private val args by NavArgsDelegates.args<KlarnaPaymentScreenArgs>(this)

    @Composable
    override fun Content() {
        // The view model is built with the payment token and order identifiers from the arguments,
        // and the address is always taken from the account.
        val viewModel = koinViewModel<KlarnaPaymentViewModel> {
            parametersOf(
                args.clientToken,
                args.orderId,
                args.orderGuid,
                AddressSource.Account
            )
        }
        // Reading the state value inside Content makes the screen recompose whenever the view
        // model publishes a new state.
        val screenState = viewModel.scope.collectAsState()

        ScreenScaffold(ScaffoldConfig(true)) {
            ScreenContent(
                screenState = screenState.value,
                callback = viewModel::onFinished,
                onBackPressed = viewModel::back
            )
        }
    }
}
