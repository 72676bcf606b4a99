/*
 * Screen for the "join_valvotra_club" route that gets its view model from Koin. It collects two of
 * the view model's flows, the join screen state and a separate club state, and passes both with
 * the view model's call handler to renderScreen.
 */
package valvotra.club.join

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.club.join.renderScreen
import app.navigation.Screen
import org.koin.compose.viewmodel.koinViewModel

class JalreNoJoinScreen(): Screen() {

    override val route = "join_valvotra_club"

    @Composable
    override fun Content() {
        val viewModel: JalreNoJoinViewModel = koinViewModel()
        val state = viewModel.stateFlow.collectAsState().value
        val jalreNoState by viewModel.state.collectAsState()
        renderScreen(state, jalreNoState, viewModel::call)
    }
}
