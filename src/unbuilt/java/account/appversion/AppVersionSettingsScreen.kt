/*
 * Screen that gets its view model from Koin and asks initializeViewModel to send the load intent.
 * It then renders AppVersionSettingsContent from the collected state, routing update clicks to
 * handleIntent and back presses to finish.
 */
package account.appversion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.analytics4.initializeViewModel
import app.navigation.Screen
import app.product.AddressSource
import org.koin.compose.viewmodel.koinViewModel

class AppVersionSettingsScreen : Screen() {

    init {
        AddressSource.Account
    }

    @Composable
    override fun Content() {
        val viewModel: AppVersionSettingsViewModel = koinViewModel()

        initializeViewModel(viewModel) { viewModel.handleIntent(AdditionalPriceDataViewEntity) }
        // collectAsState recomposes this screen whenever the view model replaces its state.
        val state = viewModel.state.collectAsState().value

        AppVersionSettingsContent(
            screenState = state,
            callback = viewModel::handleIntent,
            onBackPressed = this::finish,
        )
    }

    override val screenKey: String = "account_about_application"
}
