package app.dispatch6

import account.screens.NavigationFinishAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.navigation.Screen
import giftcardui.GiftCardScreen
import kotlinx.coroutines.flow.asStateFlow
import org.koin.compose.viewmodel.koinViewModel

class AddGiftCardScreen : Screen() {
    /**
     * Route string identifying this screen to navigation.
     */
    override val route: String = "add_gift_card"

    @Composable
    override fun Content() {
        val viewModel: AddGiftCardViewModel = koinViewModel()
        // Collecting the state here recomposes the screen on each new UI state.
        val state = viewModel.uiState.asStateFlow().collectAsState().value
        // Intents go to the view model; the finish action lets the screen close itself.
        GiftCardScreen(state, viewModel::handleIntent, NavigationFinishAction(this))
    }
}
