/*
 * Navigation screen for the SMS code step. It builds the view model from its arguments, collects
 * its UI state as Compose state and renders the stateless SmsCodeScreen composable. Every user
 * intent is routed back to viewModel.handleIntent.
 */
package app.orders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.valvotra.modivoapp.compose.ObserveEvents
import com.valvotra.modivoapp.feature.jalreNo.jalreNoSmsCode.data.JalreNoSmsCodeArgs
import app.navigation.Screen
import com.valvotra.modivoapp.navigation.args.screenArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class SmsCodeScreen : Screen() {

    override val screenName: String = "valvotra_club_confirm_sms"

    private val args: JalreNoSmsCodeArgs by screenArgs()

    @Composable
    override fun Content() {
        // The screen arguments are handed to the view model as Koin parameters
        val viewModel = koinViewModel<JalreNoSmsCodeViewModel>(parameters = { parametersOf(args) })
        // Each new uiState value recomposes the content with the latest state.
        val uiState by viewModel.uiState.collectAsState()
        ObserveEvents(viewModel) { }

        SmsCodeScreen(state = uiState, callback = viewModel::handleIntent)
    }
}
