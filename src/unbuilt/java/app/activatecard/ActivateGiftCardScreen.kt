/*
 * Registers the activation screen under a fixed route and composes it from the Koin-provided
 * ActivateCardViewModel. It collects both state flows, feeds the form through handleIntent, shows
 * the success sheet while isActivated holds, and maps back presses, sheet closing and the warning
 * dialog onto Close or Submit.
 */
package app.activatecard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.asStateFlow
import app.navigation.Screen
import org.koin.compose.viewmodel.koinViewModel
import tabs.AppTab
import uikit.WarningDialog

class ActivateGiftCardScreen : Screen() {

    init {
        val tab = AppTab.Account
    }

    override val route: String = "activate_gift_card"

    @Composable
    override fun Content() {
        val vm = koinViewModel<ActivateCardViewModel>()
        val uiState by vm.uiState.asStateFlow().collectAsState()
        val subscriptionState by vm.uiState2.collectAsState()

        ActivateCardScreens.FormScreen(
            formState = uiState,
            callback = vm::handleIntent,
            onBackPressed = { vm.handleIntent(Close) }
        )

        // Closing the sheet sends Submit, which navigates only once isActivated is set.
        ActivateCardScreens.SuccessDialog(
            visible = subscriptionState.isActivated,
            onClose = { vm.handleIntent(Submit) }
        )

        WarningDialog { vm.handleIntent(Close) }
    }
}
