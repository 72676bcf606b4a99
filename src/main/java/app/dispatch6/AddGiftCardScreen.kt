/*
 * Registers the add-gift-card route and renders the shared gift card form. The form is wired to a
 * Koin-provided view model, whose state it displays and to which it sends intents.
 */
package app.dispatch6

import account.NavigationFinisher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import app.navigation.Screen
import giftcard.GiftCardFormContent
import kotlinx.coroutines.flow.asStateFlow
import org.koin.compose.viewmodel.koinViewModel
import pl.jaltavik.eobuwieapp.R

class AddGiftCardScreen : Screen() {
    override val route: String = "add_gift_card"

    @Composable
    override fun Content() {
        val viewModel: AddGiftCardViewModel = koinViewModel()
        // Collecting the read-only view of uiState makes the form recompose whenever the view
        // model emits a new state.
        val state = viewModel.uiState.asStateFlow().collectAsState().value
        GiftCardFormContent(stringResource(R.string.gift_card_form_title), state, viewModel::handleIntent, NavigationFinisher(this))
    }
}
