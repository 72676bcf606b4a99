/*
 * Compose screen for the account data view. It gets MyDataViewModel from Koin, asks it to load the
 * user, and renders AccountDataScreen from the view model's screen state and snackbar state flows.
 * User actions go back as intents through onIntent, and onFinish calls finish on this screen.
 */
package mydata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.lifecycle.collectIntent
import app.navigation.Screen
import composeutils.ObserveEvents
import org.koin.compose.viewmodel.koinViewModel

class MyDataScreen : Screen() {

    override val route: String = "account_my_data"

    @Composable
    override fun Content() {
        val viewModel: MyDataViewModel = koinViewModel()

        ObserveEvents(viewModel) { }
        // The user is asked for once for this view model: not again over it in a recreated activity.
        viewModel.collectIntent { it.onIntent(LoadUser) }

        val screenState by viewModel.state.collectAsState()
        val messageState by viewModel.messageState.collectAsState()

        // Remembered per view model so recompositions pass the same callback instance.
        val onIntent: (MyDataIntent) -> Unit = remember(viewModel) { viewModel::onIntent }
        val onFinish: () -> Unit = remember(this) { {
            finish()
        } }

        AccountDataScreen(
            state = screenState,
            appMessage = messageState,
            onIntent = onIntent,
            onFinish = onFinish,
        )
    }
}
