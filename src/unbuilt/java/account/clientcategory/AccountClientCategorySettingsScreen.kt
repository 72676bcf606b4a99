/*
 * Shows the client category settings screen. It collects the view model's state and passes it to
 * ViewModelBridge, together with the view model's intent handler and a callback that navigates
 * back.
 */
package account.clientcategory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.navigation.Screen
import screen.ViewModelBridge
import screen.viewModel

class AccountClientCategorySettingsScreen : Screen() {

    override val screenName: String = "account_shopping_department"

    @Composable
    override fun Content() {
        val settingsViewModel = viewModel<AccountClientCategorySettingsViewModel>()
        // Collecting the flow as Compose state recomposes the screen each time the view model
        // replaces its state.
        val state by settingsViewModel.state.collectAsState()
        ViewModelBridge(
            state,
            settingsViewModel::handleIntent,
            { navigateBack() },
        )
    }
}
