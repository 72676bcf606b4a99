/*
 * Registers a navigation screen under the card_payment route. It builds a PaymentCardViewModel
 * from the screen's PaymentCardScreenArgs and renders PaymentCardLayout from the view model's
 * loading and done flows. Every user event goes back to the same view model's onChange.
 */
package feature.payment.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import app.navigation.Screen
import screenargs.screenArgs

import checkout.paymentcard.PaymentCardViewModel

import com.valvotra.modivoapp.feature.checkout.common.PaymentCardScreenArgs

import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class PaymentCardScreen : Screen() {

    override val route: String = "card_payment"
    private val args: PaymentCardScreenArgs by screenArgs()

    @Composable
    override fun Content() {
        // Koin passes args through parametersOf to the view model's factory when the view model is
        // created.
        val paymentCardViewModel = koinViewModel<PaymentCardViewModel> { parametersOf(args) }
        val loadingState by paymentCardViewModel.loadingState.collectAsState()
        // collectAsState turns each flow emission into state, so a new loading or done value
        // recomposes the layout.
        val done by paymentCardViewModel.done.collectAsState()

        PaymentCardLayout(
            done = done,
            loadingState = loadingState,
            onChange = paymentCardViewModel::onChange,
        )
    }

    companion object
}
