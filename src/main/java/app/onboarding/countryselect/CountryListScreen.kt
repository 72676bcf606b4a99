/*
 * Screen at the choose_country route: it gets its view model from Koin, sends Initialize through
 * bindCompose, and renders the country selection in a Scaffold wired to the view model's state and
 * intents.
 */
package app.onboarding.countryselect

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.coroutine.bindCompose
import app.navigation.Screen
import org.koin.compose.viewmodel.koinViewModel

class CountryListScreen : Screen() {

    override val route = "choose_country"

    @Composable
    override fun Content() {
        val viewModel: CountryListViewModel = koinViewModel()
        viewModel.bindCompose { it.onIntent(Initialize) }
        Scaffold {
            CountrySelectScreen(
                screenStateFlow = viewModel.screenStateFlow,
                callback = viewModel::onIntent,
                onBackPressed = { finish() }
            )
        }
    }
}
