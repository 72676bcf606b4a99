/*
 * Shows the checkout sheet for entering a new address. The screen reads the address source from
 * its navigation arguments and passes it to a view model created through Koin. It then collects
 * four of that view model's state flows and hands their current values, along with the view
 * model's event handler, to renderAddressSheet.
 */
package app.checkout.newaddress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.checkoutaddress.CheckoutNewAddressViewModel
import app.navigation.Screen
import com.valvotra.modivoapp.feature.checkout.common.CheckoutNewAddressScreenArgs
import navargs.args
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class CheckoutNewAddressScreen : Screen() {
    override val route: String = "new_address"

    private val args by args<CheckoutNewAddressScreenArgs>()

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<CheckoutNewAddressViewModel> { parametersOf(args.addressSource) }
        // Each collectAsState call reads the flow's current value, so a new emission on any of
        // these flows recomposes Content and redraws the sheet with the latest values.
        val addressState = viewModel.viewState.collectAsState().value
        val componentState = viewModel.addressFormComponentViewModel.componentState.collectAsState().value
        val events = viewModel.pendingEvent.collectAsState().value
        val isLoading = viewModel.isLoading.collectAsState().value

        renderAddressSheet(
            uiModel = addressState,
            componentState = componentState,
            isLoading = isLoading,
            events = events,
            onEvent = viewModel::onEvent
        )
    }

    companion object {
        val factory = bn0.e_2(4)
    }
}
