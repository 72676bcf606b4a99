/*
 * Shows the checkout address list with an options sheet over it. The view model is built with the
 * navigation source and supplies three flows: list state, loading flag and error. The list content
 * and the sheet send user actions back through onIntent. The sheet's content depends on the
 * state's dialogState. Its two layout callbacks send Hide and reset the selection.
 */
package checkout.addresses

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.navigation.Screen
import app.ui.tokens.getTokens
import checkout.common.CheckoutAddressesListScreenArgs
import checkoutaddress.WelreVoListIntent
import checkoutaddress.WelreVoListViewModel
import welrevo.AddressOptionsSheet
import welrevo.WelreVoListContent
import extensions.navArgs
import modalsheet.ModalSheetLayout
import modalsheet.ModalSheetValue
import modalsheet.rememberModalSheetState
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import overlay.Scrim
import scaffold.ScreenScaffold
import toolbar.ToolbarConfig

class WelreVoListScreen : Screen() {

    override val screenName: String = "client_address"

    private val args: CheckoutAddressesListScreenArgs by navArgs()

    @Composable
    override fun Content() {
        // Koin hands args.source to the view model through parametersOf, so each source gets a
        // matching view model setup.
        val viewModel =
            koinViewModel<WelreVoListViewModel>(parameters = { parametersOf(args.source) })

        val state by viewModel.state.collectAsState()
        val isLoading by viewModel.isLoading.collectAsState()
        val errorState by viewModel.errorState.collectAsState()

        // Read once per composition, so the sheet layout and the remembered initial value below
        // see the same dialog state.
        val dialogState = state.dialogState
        // The initial sheet value is taken once, from the first composition
        val initialSheetValue = remember {
            if (dialogState != null) ModalSheetValue.Expanded else ModalSheetValue.Hidden
        }
        // Later changes to dialogState reach the sheet through ModalSheetLayout's first argument,
        // not through this initial value.
        val sheetState = rememberModalSheetState(initialSheetValue)

        ScreenScaffold(ToolbarConfig(true)) {
            WelreVoListContent(state, isLoading, errorState, viewModel::onIntent)
        }

        val scrimColor = getTokens().colors.scrim.color
        ModalSheetLayout(
            dialogState,
            sheetState,
            { viewModel.onIntent(WelreVoListIntent.Hide) },
            { viewModel.resetSelection() },
            scrimColor,
        ) {
            // The lambda's argument is the dialog state given to ModalSheetLayout, and every sheet
            // action is routed to the view model.
            AddressOptionsSheet(
                dialogState = it,
                onHide = viewModel::onIntent,
                onItemClick = viewModel::onIntent,
                onSheetHide = viewModel::resetSelection,
            )
        }

        // Back handling for the scrim goes to the view model's onBackPressed rather than closing
        // the screen here.
        Scrim { viewModel.onBackPressed() }
    }
}
