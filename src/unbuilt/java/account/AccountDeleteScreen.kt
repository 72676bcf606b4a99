/*
 * Screen that shows the account removal form. It gets state from a Koin-provided view model and
 * passes intents to that view model. The back action finishes this screen.
 */
package account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.navigation.Screen
import org.koin.compose.viewmodel.koinViewModel

public class AccountDeleteScreen : Screen() {

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<AccountRemoveSubmitViewModel>()
        val state = viewModel.uiState.collectAsState().value
        AccountRemoveSubmitScreen(
            state = state,
            onIntent = remember(viewModel) {
                // Keyed on the view model, so recomposition reuses one adapter until the view
                // model changes.
                IntentHandlerAdapter(viewModel)
            },
            onBack = remember(this) {
                NavigationFinisher(this)
            })
    }

    public override val route: String
        get() = routeKey

    private companion object {
        private val routeKey: String = "account_delete_account_form"
    }
}
