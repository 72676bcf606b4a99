/*
 * Defines the account settings navigation screen with a fixed route. Its content gets the view
 * model from Koin, forwards intents to it and renders the stateless AccountSettingsScreen
 * composable with the latest state, finishing the screen on navigation.
 */
package accountsettings

import app.product.AddressSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import common.ListenIntents
import kotlinx.coroutines.flow.combine
import app.navigation.Screen
import org.koin.compose.viewmodel.koinViewModel

class AccountSettingsScreen : Screen() {

    private val route: String

    init {
        // The Account section is loaded, but the route stays fixed
        AddressSource.Account
        route = "account_settings"
    }

    override fun getRoute(): String = route

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<AccountSettingsViewModel>()
        ListenIntents(viewModel) { intent -> viewModel.onIntent(intent) }

        // combine emits only after both flows have emitted, then re-emits the current uiState on
        // each data source change and drops that flow's value. The initial state shows until then.
        val uiState by combine(viewModel.uiState, viewModel.dataSource.observe()) { state, _ -> state }
            .collectAsState(initialAccountSettingsUiState())

        AccountSettingsScreen(
            uiState = uiState,
            intentHandler = viewModel::onIntent,
            navigationFinisher = { finish() }
        )
    }
}
