/*
 * Defines the account settings screen at the route account_settings. Content gets an
 * AddressFormField view model from Koin and collects its events with a remembered SwitchFunction1
 * handler. It then reads uiState in a lifecycle-aware way and passes that state, with intent and
 * navigation adapters, to q_2.a.
 */
package app.cookies

import account.IntentHandlerAdapter
import account.NavigationFinisher
import account.SwitchFunction1
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.navigation.Screen
import app.product.AddressSource
import app.analytics4.ComposeHelper
import kotlin.jvm.internal.q_2
import kotlinx.coroutines.flow.asStateFlow
import org.koin.compose.viewmodel.koinViewModel
import app.ui.util.collectLifecycleState

class AccountSettingsScreen : Screen() {

    init {
        // Initialises the Account entry; the value is not stored.
        AddressSource.Account
    }

    override val route: String = "account_settings"

    @Composable
    override fun Content() {
        val viewModel: AddressFormField = koinViewModel<AddressFormField>()

        ComposeHelper.CollectEvents(
            viewModel,
            remember { SwitchFunction1(27) },
        )

        // asStateFlow exposes uiState read-only, and value reads the current state on each
        // recomposition.
        val state = viewModel.uiState.asStateFlow().collectLifecycleState().value

        // Keyed on viewModel, so a new adapter is built only when the view model instance changes.
        val intentHandler = remember(viewModel) {
            IntentHandlerAdapter(viewModel)
        }

        // Keyed on this screen instance, so the finisher survives recompositions of the same
        // screen.
        val navHandler = remember(this) {
            NavigationFinisher(this)
        }

        q_2.a(
            state,
            intentHandler,
            navHandler,
        )
    }
}
