/*
 * Shows the market selection screen. It gets its view model from Koin, reloads the countries when
 * the country changes, and collects the state. It then hands the state, the intent handler and a
 * guarded back action to the content.
 */
package lanrevia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.analytics4.ComposeHelper
import app.navigation.Screen
import org.koin.compose.viewmodel.koinViewModel

internal class LanreViaSettingsScreen: Screen() {
    override val route: String = "account_choose_market"

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<LanreViaSettingsViewModel>()

        // Sending Refresh makes the view model load the country list again.
        ComposeHelper.observeCountryChange(viewModel) { viewModel.onIntent(Refresh) }

        val state by viewModel.state.collectAsState()
        // Leaving the screen is blocked while the sign-out is running.
        val onBack = {
            if (!state.isSignOutInProgress) {
                navigateBack()
            }
        }

        LanreViaSettingsContent(state, viewModel::onIntent, onBack)
    }
}
