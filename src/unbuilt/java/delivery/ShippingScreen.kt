/*
 * Registers a navigation screen under the route "shipping" that builds a DeliveryMethodsViewModel
 * from its arguments and renders DeliveryMethodsSheet from the model's UI state. A selection is
 * passed to the model's selectDeliveryMethod, and dismissing the sheet calls finish on this
 * screen.
 */
package delivery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.account.AccountMenuSectionType
import app.checkout.delivery.DeliveryMethodsViewModel
import app.navigation.Screen
import com.valvotra.modivoapp.feature.checkout.common.DeliveryMethodsScreenArgs
import app.navigation.args.screenArgs
import app.navigation.args.withArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class ShippingScreen : Screen() {

    init {
        AccountMenuSectionType.Account
    }

    override val route: String = "shipping"

    private val args: DeliveryMethodsScreenArgs by screenArgs()

    @Composable
    override fun Content() {
        val viewModel: DeliveryMethodsViewModel = koinViewModel(parameters = { parametersOf(args) })
        // collectAsState recomposes the sheet every time the UI state flow emits.
        val state by viewModel.getUiState().collectAsState()
        DeliveryMethodsSheet(
            state = state,
            onSelect = viewModel::selectDeliveryMethod,
            onDismiss = { finish() },
        )
    }

    companion object {
        /**
         * withArgs attaches the arguments before the screen is shown, so the args delegate can
         * read them in Content.
         */
        fun newInstance(args: DeliveryMethodsScreenArgs): ShippingScreen = ShippingScreen().withArgs(args)
    }
}
