/*
 * Compose screen for notification preferences. It obtains its view model from Koin and forwards
 * the view model's events back into handleEvent. On every resume it sends
 * ReturnedFromSystemSettings so the view model can re-check the permission after the user returns
 * from system settings. It renders NotificationsScreen from the collected state.
 */
package account.notifications

import account.NavigationFinisher
import account.screens.NotificationsScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.compose.ObserveViewModelEvents
import app.navigation.Screen
import org.koin.compose.viewmodel.koinViewModel

class AccountNotificationPreferencesScreen : Screen() {
    override val route: String = "account_notification_preferences"

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<AccountNotificationPreferencesViewModel>()
        ObserveViewModelEvents(viewModel) { event -> viewModel.handleEvent(event) }
        // checks whether the user changed the permission in the system settings
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            viewModel.handleIntent(ReturnedFromSystemSettings)
        }

        val uiState by viewModel.uiState.collectAsState()
        // The remember call keyed on the view model gives NotificationsScreen the same callback on
        // every recomposition.
        val onIntent = remember(viewModel) { viewModel::handleIntent }

        NotificationsScreen(
            state = uiState,
            onIntent = onIntent,
            onFinished = remember(this) { NavigationFinisher(this) },
        )
    }
}
