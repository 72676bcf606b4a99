/*
 * Entry point for the new-client address form. It gets AddressFormsViewModel from Koin, collects
 * five of its state flows, and passes their current values plus the view model's intent handler to
 * AddressFormScreenContent.
 */
package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.navigation.Screen
import app.product.AddressSource
import checkout.address.AddressFormsViewModel
import org.koin.compose.viewmodel.koinViewModel

class AddressFormScreen : Screen() {

    init {
        AddressSource.Account
    }

    override val route: String = "new_client_add_address"

    @Composable
    override fun Content() {
        val viewModel: AddressFormsViewModel = koinViewModel()
        val addressForm = viewModel.mainAddressForm
        val deliveryAddressForm = viewModel.deliveryAddressForm
        // Each collectAsState subscribes this composable to one flow and recomposes it on every
        // emission. Reading .value passes a plain snapshot down, so the content composables never
        // touch the flows themselves.
        val mainState = viewModel.lazyState.collectAsState().value
        val mainAddressFormComponentState = addressForm.state.collectAsState().value
        val deliveryAddressFormComponentState = deliveryAddressForm.state.collectAsState().value
        val dialogState = viewModel.errorState.collectAsState().value
        val isLoading = viewModel.loadingFlag.collectAsState().value

        // viewModel::onIntent is the only route from the UI back to the view model. Every click,
        // toggle and sheet dismissal below arrives there as an AddressFormIntent.
        AddressFormScreenContent(
            mainState,
            mainAddressFormComponentState,
            deliveryAddressFormComponentState,
            isLoading,
            dialogState,
            viewModel::onIntent
        )
    }
}
