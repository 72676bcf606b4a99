/*
 * Shows the gold membership offer as a navigation screen. Arguments come through a delegate and
 * are passed to a Koin-provided view model. The screen collects the model's UI state and hands it,
 * with the model's action handler, to OfferScreen. The route is a fixed string.
 */
package app.membership

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.navigation.Screen
import app.navigation.args.argsDelegate
import com.valvotra.modivoapp.feature.jalreNo.goldMembershipOffer.GoldMembershipOfferArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class GoldMembershipOfferScreen : Screen() {

    private val screenRoute: String = "valvotra_club_gold_membership_offer"

    private val args: GoldMembershipOfferArgs by argsDelegate<GoldMembershipOfferArgs>()

    @Composable
    override fun Content() {
        val viewModel: GoldMembershipOfferViewModel = koinViewModel(parameters = { parametersOf(args) })
        // Each new uiState emission recomposes OfferScreen with the latest state.
        val uiState by viewModel.uiState.collectAsState()

        OfferScreen(
            screenState = uiState,
            callback = viewModel::onAction
        )
    }

    override val route: String get() = screenRoute

    companion object
}
