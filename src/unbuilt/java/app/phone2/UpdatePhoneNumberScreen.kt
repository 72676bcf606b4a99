package app.phone2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.club.join.renderScreen
import app.navigation.Screen
import app.dispatch3.IntentHandlerAdapter
import org.koin.androidx.compose.koinViewModel
import verification.PhoneNumberUiState

/**
 * Compose screen for updating a phone number. It gets PhoneNumberViewModel from Koin and collects
 * both of its flows. It renders them through renderScreen, with an adapter that forwards intents
 * to the view model.
 */
class UpdatePhoneNumberScreen : Screen() {
    override val route: String
        get() = "update_phone_number"

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<PhoneNumberViewModel>()
        val phoneNumberFlow = viewModel.stateFlow.collectAsState()
        val stateFlow = viewModel.state.collectAsState()
        // Keyed on the view model, so the adapter is rebuilt only when a different view model
        // instance is returned.
        val dispatcher = remember(viewModel) {
            IntentHandlerAdapter(viewModel)
        }
        // This cast throws if stateFlow holds anything other than a PhoneNumberUiState.
        renderScreen(phoneNumberFlow.value as PhoneNumberUiState, stateFlow.value, dispatcher)
    }
}
