/*
 * Screen for the "account" route. Its Content gets an AccountViewModel from Koin, built with the
 * navigation args, and passes it to the AccountScreen composable.
 */
package app.account2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.navigation.Screen
import com.valvotra.modivoapp.feature.account.main.AccountViewModel
import navargs.navArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class AccountScreen : Screen() {

    private val argsDelegate = navArgs()

    private val args by argsDelegate

    override val route: String = "account"

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<AccountViewModel> { parametersOf(args) }
        // collectAsState turns the state flow into Compose state, so each new value recomposes
        // Content. Intents go to onIntent, and back presses call navigateBack.
        val viewState = viewModel.state.collectAsState().value
        AccountScreen(
            screenState = viewState,
            callback = viewModel::onIntent,
            onBackPressed = { navigateBack() }
        )
    }

    companion object
}
