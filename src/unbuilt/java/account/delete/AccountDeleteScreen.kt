/*
 * Navigation screen for account deletion. It takes its view model from Koin and wraps it in a
 * ReceiverDispatcher, which serves as the screen's event sink. Back presses close the screen with
 * finish().
 */
package account.delete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.navigation.Screen
import app.product.AddressSource
import app.dispatch6.ReceiverDispatcher
import org.koin.compose.viewmodel.koinViewModel

class AccountDeleteScreen : Screen() {

    init {
        AddressSource.Account
    }

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<AccountDeleteViewModel>()
        // Keyed on the view model, so the dispatcher is rebuilt only when the view model instance
        // changes.
        val dispatcher = remember(viewModel) { ReceiverDispatcher(viewModel) }
        RemoveAccountInfoScreen(
            sendEvent = dispatcher,
            onBackPressed = { finish() }
        )
    }

    override val route = "account_delete_acccount"
}
