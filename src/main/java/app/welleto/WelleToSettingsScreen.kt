/*
 * Shows the appearance-mode settings under the route account_appearance. The mode flow from the
 * Koin-provided view model is mapped into screen state, which starts with no selection, and is
 * handed to WelleToContent with an intent adapter and a navigation finisher.
 */
package app.welleto

import account.IntentHandlerAdapter
import account.NavigationFinisher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.navigation.Screen
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.map
import org.koin.compose.viewmodel.koinViewModel

class WelleToSettingsScreen : Screen() {
    val screenKey = "account_appearance"

    @Composable
    override fun Content() {
        val welleToViewModel: WelleToViewModel = koinViewModel()
        val welleToSettingsState by welleToViewModel.appAppearanceModeProvider
            .observeAppearanceMode()
            .map(::WelleToSettingsScreenState)
            .collectAsStateWithLifecycle(initialValue = WelleToSettingsScreenState())
        // Keyed remember keeps the same adapter and finisher across recompositions until the view
        // model or screen changes.
        val eventHandler = remember(welleToViewModel) { IntentHandlerAdapter(welleToViewModel) }
        val navigationFinisher = remember(this) { NavigationFinisher(this) }

        WelleToContent(
            state = welleToSettingsState,
            eventHandler = eventHandler,
            navigationFinisher = navigationFinisher
        )
    }

    override val route: String get() = screenKey
}
